/* Stand-in for AndEngine's Text: sized as its font measures its string. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Always one line high, unlike AndEngine's Text, which splits its text into lines.
		super(pX, pY, pFont.measureText(pText), pFont.getLineHeight());
		this.mText = pText;
	}

	public CharSequence getText() {
		return this.mText;
	}
}
