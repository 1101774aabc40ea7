/* Stand-in for AndEngine's Color. */
package org.andengine.util.color;

public class Color {
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;

	private final float mRed, mGreen, mBlue;

	/**
	 * No alpha is stored; AndEngine sets it to 1 here.
	 */
	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
