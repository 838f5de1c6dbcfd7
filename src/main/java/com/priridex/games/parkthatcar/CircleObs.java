/*
 * Obstacle that also holds an integer radius; position and type go to Obstacle.
 */
package com.priridex.games.parkthatcar;

import com.badlogic.gdx.math.Vector2;

public class CircleObs extends Obstacle {
	public int radius;
	
	public  CircleObs(Vector2 pos, String type, int radius){
		super(pos, type);
		this.radius = radius;
	}

}
