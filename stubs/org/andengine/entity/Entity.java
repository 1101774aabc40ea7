/*
 * Stand-in for AndEngine's Entity (with what its Shape subclasses add): position (top-left),
 * size, scale around the centre, alpha, colour, children and entity modifiers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity {
	private float mX, mY;
	private final float mWidth, mHeight;
	private float mScale = 1, mAlpha = 1;
	private Color mColor = new Color(1, 1, 1);
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		this.mColor = pColor;
	}

	/**
	 * This stub ignores the blend factors; AndEngine's Shape applies them when drawing.
	 */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (this.mParent == null) {
			return false;
		}
		this.mParent.mChildren.remove(this);
		this.mParent = null;
		return true;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mEntityModifiers.size(); i++) {
			final IEntityModifier entityModifier = this.mEntityModifiers.get(i);
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(i--);
			}
		}
		for (int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/** Scene coordinates to this entity's unscaled local ones; scale is applied around the centre. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// This stub undoes only position, size and scale; AndEngine also undoes rotation and skew.
		return new float[] {
				(pX - this.mX - this.mWidth / 2) / this.mScale + this.mWidth / 2,
				(pY - this.mY - this.mHeight / 2) / this.mScale + this.mHeight / 2 };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < this.mWidth && local[1] >= 0 && local[1] < this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
