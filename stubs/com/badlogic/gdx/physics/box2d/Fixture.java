// Stand-in for libGDX's Box2D Fixture (old API).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final org.jbox2d.dynamics.Fixture fixture;

	public Fixture(org.jbox2d.dynamics.Fixture fixture) {
		this.fixture = fixture;
	}

	public Body getBody() {
		return (Body) fixture.getBody().getUserData();
	}
}
