// Stand-in for the engine's FontManager; with no renderer there is nothing to load.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFonts(Font... pFonts) {
	}
}
