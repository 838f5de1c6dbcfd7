// Stand-in for the engine's BlackPawnTextureBuilder.
package org.anddev.andengine.opengl.texture.builder;

public class BlackPawnTextureBuilder {
	public BlackPawnTextureBuilder(int pTextureAtlasSourceSpacing) {
	}
}
