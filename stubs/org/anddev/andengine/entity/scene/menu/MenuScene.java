// Stand-in for the engine's MenuScene: a one-layer scene over the camera.
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public class MenuScene extends Scene {
	public MenuScene(Camera pCamera) {
		// The camera is ignored here; the engine's MenuScene keeps it to lay out its items.
		super(1);
	}
}
