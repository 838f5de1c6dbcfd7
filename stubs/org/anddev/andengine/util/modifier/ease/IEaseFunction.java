// Stand-in for the engine's ease function interface.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share of the way done, 0 at the start and 1 at the end. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
