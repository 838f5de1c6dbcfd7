/*
 * Base obstacle with a pixel position and a type string. Level creates plain instances for holes
 * and subclasses for rectangles and circles.
 */
package com.priridex.games.parkthatcar;

import com.badlogic.gdx.math.Vector2;

//The basic Obstacle class all other obstacles extend this, This one is essentually just used for potholes
public class Obstacle {
	String type;
	Vector2 pos;
	
	public Obstacle(Vector2 pos, String type) {
		this.type = type;
		this.pos = pos;
	}

}
