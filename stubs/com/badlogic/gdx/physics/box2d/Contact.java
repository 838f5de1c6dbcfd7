// Stand-in for libGDX's Box2D Contact (old API).
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact contact;

	public Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture getFixtureA() {
		// Each call builds a new Fixture, so two calls give different objects, where libGDX
		// returns the one Fixture its World keeps.
		return new Fixture(contact.getFixtureA());
	}

	public Fixture getFixtureB() {
		return new Fixture(contact.getFixtureB());
	}
}
