// Stand-in for the engine's Box2D extension PhysicsWorld: an update handler that steps a jbox2d
// world, then moves each connected shape onto its body.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class PhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		mWorld = new World(new Vec2(pGravity.x, pGravity.y));
		mWorld.setAllowSleep(pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		step(pSecondsElapsed);
		mPhysicsConnectorManager.onUpdate();
	}

	protected void step(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
	}

	public Body createBody(BodyDef pDef) {
		// Only the def's type, position, angle and angular velocity reach the jbox2d body;
		// libgdx's World.createBody also applies the def's linear velocity, damping,
		// fixed-rotation, bullet and sleep settings.
		org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
		def.type = org.jbox2d.dynamics.BodyType.values()[pDef.type.ordinal()];
		def.position.set(pDef.position.x, pDef.position.y);
		def.angle = pDef.angle;
		def.angularVelocity = pDef.angularVelocity;
		return new Body(mWorld.createBody(def));
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody.body);
	}

	public Joint createJoint(JointDef pDef) {
		org.jbox2d.dynamics.joints.Joint joint = mWorld.createJoint(pDef.toBox2D());
		// Only revolute joints come back as their own type here; libgdx's World.createJoint
		// returns the matching joint subclass for every kind of joint.
		if (joint instanceof org.jbox2d.dynamics.joints.RevoluteJoint) {
			return new RevoluteJoint((org.jbox2d.dynamics.joints.RevoluteJoint) joint);
		}
		return new Joint(joint);
	}

	public void setContactListener(final ContactListener pListener) {
		mWorld.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(Contact contact) {
				pListener.beginContact(new com.badlogic.gdx.physics.box2d.Contact(contact));
			}

			public void endContact(Contact contact) {
				pListener.endContact(new com.badlogic.gdx.physics.box2d.Contact(contact));
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	public void registerPhysicsConnector(PhysicsConnector pConnector) {
		mPhysicsConnectorManager.add(pConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pConnector) {
		mPhysicsConnectorManager.remove(pConnector);
	}

	// Box2D frees a world's bodies and joints natively here; jbox2d's are garbage-collected once
	// the world is dropped, so there is nothing to free.
	public void dispose() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}
}
