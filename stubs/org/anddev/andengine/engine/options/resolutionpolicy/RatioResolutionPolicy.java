// Stand-in for the engine's RatioResolutionPolicy. Nothing is drawn, so the view fills its layout
// and touches are scaled to the camera instead.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
