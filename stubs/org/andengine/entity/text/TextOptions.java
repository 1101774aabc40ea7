/* Stand-in for AndEngine's TextOptions. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	/**
	 * The alignment is dropped here, unlike AndEngine's, which keeps it.
	 */
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
