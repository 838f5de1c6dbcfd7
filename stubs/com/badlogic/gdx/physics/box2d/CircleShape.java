// Stand-in for libGDX's Box2D CircleShape (old API).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public Vector2 getPosition() {
		return Body.vector(((org.jbox2d.collision.shapes.CircleShape) shape).m_p);
	}

	public float getRadius() {
		return shape.m_radius;
	}

	public void setRadius(float radius) {
		shape.m_radius = radius;
	}
}
