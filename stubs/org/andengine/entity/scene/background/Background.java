/* Stand-in for AndEngine's Background: a plain colour behind a scene, which nothing here draws. */
package org.andengine.entity.scene.background;

public class Background {
	/**
	 * This stub ignores the colour; AndEngine's Background clears the screen to it.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
