// Stand-in for the engine's Texture. Nothing is drawn, so it holds no pixels.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(int pWidth, int pHeight) {
	}

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}
}
