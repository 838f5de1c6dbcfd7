// Stand-in for libGDX's Box2D Transform (old API): vals holds the position, then the rotation's
// first column, then its second.
package com.badlogic.gdx.physics.box2d;

public class Transform {
	public final float[] vals;

	public Transform(org.jbox2d.common.Transform t) {
		vals = new float[] { t.p.x, t.p.y, t.q.c, t.q.s, -t.q.s, t.q.c };
	}
}
