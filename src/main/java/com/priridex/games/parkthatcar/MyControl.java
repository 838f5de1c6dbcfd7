/*
 * On-screen control whose knob can be limited to one axis. With single set, the knob moves freely;
 * otherwise the unused axis is forced to zero before the base class updates the knob.
 */
package com.priridex.games.parkthatcar;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MyControl extends BaseOnScreenControl{
	boolean isVertical;
	boolean single;
	
	
	public MyControl(int pX, int pY, Camera pCamera, TextureRegion pControlBaseTextureRegion, TextureRegion pControlKnobTextureRegion, float pTimeBetweenUpdates, IOnScreenControlListener pOnScreenControlListener, boolean isVertical, boolean single) {
 		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates,
			pOnScreenControlListener);
		this.isVertical = isVertical;
		this.single = single;
		}
	
	@Override
    protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
    		// For example, a drag at (0.5, 0.8) stays (0.5, 0.8) when single, becomes (0, 0.8)
    		// when vertical, and becomes (0.5, 0) when horizontal.
    		if (single) {
    			super.onUpdateControlKnob(pRelativeX, pRelativeY);
    		} else {
    		if (isVertical) {
    			super.onUpdateControlKnob(0, pRelativeY);
    		}else {
    			super.onUpdateControlKnob(pRelativeX, 0);
    		}
    		}
    	}
}
