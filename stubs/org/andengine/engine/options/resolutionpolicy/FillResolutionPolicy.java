/* Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view (see Engine.onTouch). */
package org.andengine.engine.options.resolutionpolicy;

/**
 * The body is empty here; AndEngine's policy sizes the view to fill all the space it is given.
 */
public class FillResolutionPolicy {
}
