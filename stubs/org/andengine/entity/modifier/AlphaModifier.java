/* Stand-in for AndEngine's AlphaModifier: moves alpha linearly from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier implements IEntityModifier {
	private final float mDuration, mFromAlpha, mToAlpha;
	private float mSecondsElapsed;

	/**
	 * Only linear fading here; AndEngine's overloads also take an ease function and a modifier
	 * listener.
	 */
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this.mDuration = pDuration;
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		final float progress = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
		pEntity.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * progress);
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}
}
