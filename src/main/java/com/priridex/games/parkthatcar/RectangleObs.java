package com.priridex.games.parkthatcar;

import com.badlogic.gdx.math.Vector2;

/**
 * 
 * Used for obstacles of the rectangular variety.
 *
 */
public class RectangleObs extends Obstacle{
	//So we know how large our rectangle is and thus how to construct it.
	public int width,height;
	//Whether this obstacle is a tree
	public boolean isTree;
	/**
	 * Width and height are stored as given, with no check for zero or negative sizes.
	 */
	public RectangleObs(Vector2 pos, String type, int width, int height, boolean isTree){
		super(pos, type);
		this.isTree = isTree;
		this.width = width;
		this.height = height;
	}

}
