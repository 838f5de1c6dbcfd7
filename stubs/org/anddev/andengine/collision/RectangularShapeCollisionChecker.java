// Stand-in for the engine's RectangularShapeCollisionChecker.
package org.anddev.andengine.collision;

import org.anddev.andengine.entity.shape.Shape;

public class RectangularShapeCollisionChecker {
	/** Fills the four corners, as x,y pairs, in scene coordinates after the shape's rotation. */
	public static void fillVertices(Shape pShape, float[] pVertices) {
		float[][] corners = { { 0, 0 }, { pShape.getWidth(), 0 }, { pShape.getWidth(), pShape.getHeight() }, { 0, pShape.getHeight() } };
		for (int i = 0; i < 4; i++) {
			float[] corner = pShape.convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
			pVertices[2 * i] = corner[0];
			pVertices[2 * i + 1] = corner[1];
		}
	}
}
