/*
 * Stand-in for AndEngine's MenuScene: an item is pressed on ACTION_DOWN and clicked on ACTION_UP,
 * which calls the IOnMenuItemClickListener.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final List<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	/**
	 * This stub drops the camera; AndEngine's MenuScene keeps it to lay out its items across the
	 * camera.
	 */
	public MenuScene(final Camera pCamera) {
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		IMenuItem touched = null;
		for (final IMenuItem menuItem : this.mMenuItems) {
			if (((Entity) menuItem).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				touched = menuItem;
			}
		}
		final boolean up = pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP;
		if (this.mSelectedMenuItem != null && (up || this.mSelectedMenuItem != touched)) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
		if (touched == null) {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		if (up) {
			final float[] local = ((Entity) touched).convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return this.mOnMenuItemClickListener != null && this.mOnMenuItemClickListener.onMenuItemClicked(this, touched, local[0], local[1]);
		}
		touched.onSelected();
		this.mSelectedMenuItem = touched;
		return true;
	}
}
