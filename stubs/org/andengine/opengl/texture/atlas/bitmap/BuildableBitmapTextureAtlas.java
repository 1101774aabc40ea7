/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: its regions are placed by build(). */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {
	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
	}

	/**
	 * Never throws here, whereas AndEngine's build packs the added images and throws when they
	 * don't fit.
	 */
	public void build(final ITextureAtlasBuilder pTextureAtlasBuilder) throws TextureAtlasBuilderException {
	}

	@Override
	public void load() {
	}

	/** Would free the texture on the GPU; nothing here draws. */
	public void unload() {
	}
}
