/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region of the real size of assets/<base path><name>. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		// The atlas and position are ignored, whereas AndEngine's version also puts the image into
		// the atlas at that spot.
		return createFromAsset(pContext, pAssetPath);
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		// The image is not added to the atlas for build() to place, as AndEngine does.
		return createFromAsset(pContext, pAssetPath);
	}

	private static ITextureRegion createFromAsset(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// As in AndEngine, a missing image is only logged; its region is then empty.
			Debug.e(e);
		}
		final float width = Math.max(options.outWidth, 0), height = Math.max(options.outHeight, 0);
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return width;
			}

			@Override
			public float getHeight() {
				return height;
			}
		};
	}
}
