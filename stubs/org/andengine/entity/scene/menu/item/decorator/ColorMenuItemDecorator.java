/*
 * Stand-in for AndEngine's ColorMenuItemDecorator: holds its item as a child at its own origin and
 * colours it with the first colour while pressed, the second otherwise.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.color.Color;

public class ColorMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final Color mSelectedColor, mUnselectedColor;

	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final Color pSelectedColor, final Color pUnselectedColor) {
		super(0, 0, ((Entity) pMenuItem).getWidth(), ((Entity) pMenuItem).getHeight());
		this.mMenuItem = pMenuItem;
		this.mSelectedColor = pSelectedColor;
		this.mUnselectedColor = pUnselectedColor;
		// This stub attaches the item as a child; AndEngine's decorator instead forwards position,
		// size and other entity calls to the item it wraps.
		this.attachChild((Entity) pMenuItem);
		this.onUnselected();
	}

	@Override
	public int getID() {
		return this.mMenuItem.getID();
	}

	@Override
	public void onSelected() {
		((Entity) this.mMenuItem).setColor(this.mSelectedColor);
		this.mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		((Entity) this.mMenuItem).setColor(this.mUnselectedColor);
		this.mMenuItem.onUnselected();
	}
}
