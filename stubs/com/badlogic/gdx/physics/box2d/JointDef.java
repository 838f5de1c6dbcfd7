// Stand-in for libGDX's Box2D JointDef (old API); each kind builds its jbox2d definition.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;
	public boolean collideConnected;

	public abstract org.jbox2d.dynamics.joints.JointDef toBox2D();

	protected org.jbox2d.dynamics.joints.JointDef finish(org.jbox2d.dynamics.joints.JointDef def) {
		def.collideConnected = collideConnected;
		return def;
	}

	protected static org.jbox2d.common.Vec2 vec(com.badlogic.gdx.math.Vector2 v) {
		return Body.vec(v);
	}
}
