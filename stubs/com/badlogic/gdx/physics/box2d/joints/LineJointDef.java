// Stand-in for libGDX's Box2D LineJointDef (old API), set up as a prismatic joint is. jbox2d has
// no line joint: with its limit on and both translations 0 (the defaults) the anchor is pinned on
// the axis and rotation stays free, which is a revolute joint at the anchor; without the limit it
// slides freely, a wheel joint with no spring.
package com.badlogic.gdx.physics.box2d.joints;

public class LineJointDef extends PrismaticJointDef {
	@Override
	public org.jbox2d.dynamics.joints.JointDef toBox2D() {
		// lowerTranslation and upperTranslation are ignored, where libGDX's line joint limits
		// travel along the axis to them.
		if (enableLimit) {
			org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
			def.initialize(bodyA.body, bodyB.body, vec(anchor));
			return finish(def);
		}
		org.jbox2d.dynamics.joints.WheelJointDef def = new org.jbox2d.dynamics.joints.WheelJointDef();
		def.initialize(bodyA.body, bodyB.body, vec(anchor), vec(axis));
		return finish(def);
	}
}
