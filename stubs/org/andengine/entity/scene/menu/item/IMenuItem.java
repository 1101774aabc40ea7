/* Stand-in for AndEngine's IMenuItem. Every implementation is an Entity. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void onSelected();

	void onUnselected();

	void setPosition(float pX, float pY);

	void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination);
}
