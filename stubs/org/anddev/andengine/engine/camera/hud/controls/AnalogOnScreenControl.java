// Stand-in for the engine's AnalogOnScreenControl and its listener.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class AnalogOnScreenControl extends BaseOnScreenControl {
	public AnalogOnScreenControl(float pX, float pY, Camera pCamera, TextureRegion pControlBaseTextureRegion, TextureRegion pControlKnobTextureRegion, float pTimeBetweenUpdates, IAnalogOnScreenControlListener pListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pListener);
	}

	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
		/**
		 * This stub never calls it, where the engine's analog control calls it on a quick tap of
		 * the knob.
		 */
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
