// Stand-in for libGDX's Box2D PrismaticJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class PrismaticJointDef extends JointDef {
	public boolean enableLimit;
	public float lowerTranslation;
	public float upperTranslation;
	protected Vector2 anchor;
	protected Vector2 axis;

	public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		// The anchor and axis stay in world coordinates until toBox2D, where libGDX's initialize
		// turns them into body-local ones at once.
		this.anchor = new Vector2(anchor.x, anchor.y);
		this.axis = new Vector2(axis.x, axis.y);
	}

	@Override
	public org.jbox2d.dynamics.joints.JointDef toBox2D() {
		org.jbox2d.dynamics.joints.PrismaticJointDef def = new org.jbox2d.dynamics.joints.PrismaticJointDef();
		def.initialize(bodyA.body, bodyB.body, vec(anchor), vec(axis));
		def.enableLimit = enableLimit;
		def.lowerTranslation = lowerTranslation;
		def.upperTranslation = upperTranslation;
		return finish(def);
	}
}
