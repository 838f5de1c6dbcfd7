// Stand-in for libGDX's Box2D Joint (old API).
package com.badlogic.gdx.physics.box2d;

public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;

	public Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
	}
}
