// Stand-in for libGDX's Box2D Body (old API); the physics is jbox2d's.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	public final org.jbox2d.dynamics.Body body;

	public Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	static Vec2 vec(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	static Vector2 vector(Vec2 v) {
		return new Vector2(v.x, v.y);
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = def.shape.shape;
		d.density = def.density;
		d.friction = def.friction;
		d.restitution = def.restitution;
		d.isSensor = def.isSensor;
		return new Fixture(body.createFixture(d));
	}

	public Transform getTransform() {
		return new Transform(body.getTransform());
	}

	/**
	 * Returns a new Vector2 on every call in this stub, unlike libGDX, which returns one reused
	 * instance per body that the next call overwrites.
	 */
	public Vector2 getPosition() {
		return vector(body.getPosition());
	}

	public Vector2 getWorldCenter() {
		return vector(body.getWorldCenter());
	}

	public Vector2 getLinearVelocityFromLocalPoint(Vector2 localPoint) {
		return vector(body.getLinearVelocityFromLocalPoint(vec(localPoint)));
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(vec(v));
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(vec(force), vec(point));
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(vec(position), angle);
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}
}
