/* Stand-in for AndEngine's ScreenOrientation, with the activity orientation each one requests. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	/**
	 * Only LANDSCAPE_SENSOR exists here; AndEngine also has LANDSCAPE_FIXED, PORTRAIT_FIXED and
	 * PORTRAIT_SENSOR.
	 */
	LANDSCAPE_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

	public final int mActivityInfo;

	ScreenOrientation(final int pActivityInfo) {
		this.mActivityInfo = pActivityInfo;
	}
}
