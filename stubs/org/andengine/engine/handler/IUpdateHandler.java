/* Stand-in for AndEngine's IUpdateHandler: called by the engine on every tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	/**
	 * AndEngine's IUpdateHandler also declares reset(), which this stub leaves out.
	 */
	void onUpdate(float pSecondsElapsed);
}
