// Stand-in for libGDX's Box2D Shape (old API), holding the jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	public final org.jbox2d.collision.shapes.Shape shape;

	protected Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/**
	 * Does nothing here, where libGDX's dispose frees the native shape.
	 */
	public void dispose() {
	}
}
