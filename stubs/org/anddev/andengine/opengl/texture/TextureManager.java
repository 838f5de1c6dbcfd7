// Stand-in for the engine's TextureManager; with no renderer there is nothing to load.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
	}

	public void loadTextures(Texture... pTextures) {
	}
}
