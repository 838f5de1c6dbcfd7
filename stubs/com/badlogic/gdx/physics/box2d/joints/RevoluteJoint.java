// Stand-in for libGDX's Box2D RevoluteJoint (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
	public RevoluteJoint(org.jbox2d.dynamics.joints.RevoluteJoint joint) {
		super(joint);
	}

	public float getJointAngle() {
		return ((org.jbox2d.dynamics.joints.RevoluteJoint) joint).getJointAngle();
	}

	public void setMotorSpeed(float speed) {
		((org.jbox2d.dynamics.joints.RevoluteJoint) joint).setMotorSpeed(speed);
	}
}
