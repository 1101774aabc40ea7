/* Stand-in for AndEngine's BitmapTextureAtlas. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	/** Would drop the images placed in the atlas; here a region holds only its size. */
	public void clearTextureAtlasSources() {
	}

	/**
	 * Does nothing, whereas AndEngine's load hands the atlas to its texture manager.
	 */
	@Override
	public void load() {
	}
}
