/* Stand-in for AndEngine's Sound: one sound loaded into the SoundManager's SoundPool. */
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private float mVolume = 1;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void play() {
		// AndEngine's Sound also scales this volume by the manager's master volume; this stub does
		// not.
		this.mSoundManager.getSoundPool().play(this.mSoundID, this.mVolume, this.mVolume, 1, 0, 1f);
	}

	public void release() {
		this.mSoundManager.getSoundPool().unload(this.mSoundID);
	}
}
