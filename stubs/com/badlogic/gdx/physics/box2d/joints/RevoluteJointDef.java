// Stand-in for libGDX's Box2D RevoluteJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
	public boolean enableMotor;
	public float maxMotorTorque;
	private Vector2 anchor;

	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		// The anchor stays in world coordinates until toBox2D, where libGDX's initialize turns it
		// into body-local anchors at once.
		this.anchor = new Vector2(anchor.x, anchor.y);
	}

	@Override
	public org.jbox2d.dynamics.joints.JointDef toBox2D() {
		org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
		def.initialize(bodyA.body, bodyB.body, vec(anchor));
		def.enableMotor = enableMotor;
		def.maxMotorTorque = maxMotorTorque;
		return finish(def);
	}
}
