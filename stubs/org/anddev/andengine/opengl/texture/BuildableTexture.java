// Stand-in for the engine's BuildableTexture; building places nothing, as nothing is drawn.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;

public class BuildableTexture extends Texture {
	public BuildableTexture(int pWidth, int pHeight) {
		super(pWidth, pHeight);
	}

	public void build(BlackPawnTextureBuilder pTextureBuilder) {
	}
}
