/* Stand-in for AndEngine's ButtonSprite: a Sprite meant as a touch area; subclasses handle onAreaTouched. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * This stub ignores the listener; AndEngine's ButtonSprite calls it when a press is released
	 * on the button.
	 */
	public void setOnClickListener(final OnClickListener pOnClickListener) {
		// Only ever given null: here a button acts only through its onAreaTouched override.
	}
}
