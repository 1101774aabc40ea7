/* Stand-in for AndEngine's ITexture. */
package org.andengine.opengl.texture;

public interface ITexture {
	/** Would upload the texture to the GPU; nothing here draws. */
	void load();
}
