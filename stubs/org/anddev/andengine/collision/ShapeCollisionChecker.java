// Stand-in for the engine's ShapeCollisionChecker.
package org.anddev.andengine.collision;

public class ShapeCollisionChecker {
	/** Whether the point lies inside the convex polygon of pVertexCount floats (x,y pairs). */
	public static boolean checkContains(float[] pVertices, int pVertexCount, float pX, float pY) {
		int positive = 0;
		int negative = 0;
		for (int i = 0; i < pVertexCount; i += 2) {
			int j = (i + 2) % pVertexCount;
			float cross = (pVertices[j] - pVertices[i]) * (pY - pVertices[i + 1]) - (pVertices[j + 1] - pVertices[i + 1]) * (pX - pVertices[i]);
			if (cross > 0) {
				positive++;
			} else if (cross < 0) {
				negative++;
			}
		}
		return positive == 0 || negative == 0;
	}
}
