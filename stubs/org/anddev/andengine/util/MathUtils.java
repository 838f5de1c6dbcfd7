// Stand-in for the engine's MathUtils.
package org.anddev.andengine.util;

public class MathUtils {
	public static float degToRad(float pDegrees) {
		return (float) Math.toRadians(pDegrees);
	}

	public static float radToDeg(float pRadians) {
		return (float) Math.toDegrees(pRadians);
	}
}
