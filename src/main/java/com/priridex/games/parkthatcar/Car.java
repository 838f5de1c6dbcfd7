/*
 * Builds and drives a four-wheeled Box2D car in an AndEngine scene. A hull sprite and four wheel
 * rectangles each get a dynamic body synced by a PhysicsConnector; the front wheels sit on
 * motorised revolute joints for steering, and the rear wheels on prismatic joints locked at zero
 * travel. Callers set targets with setPower and setSteerAngle, then doUpdate pushes the front
 * wheels, strips sideways wheel velocity and turns the steering motors. A player car (isExtra
 * false) loses life on hull contacts; an extra car drives itself on a timer and removes itself
 * past the left or top edge. isPort switches offsets, wheel sizes, hull outline and drive axis.
 */
package com.priridex.games.parkthatcar;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.collision.RectangularShapeCollisionChecker;
import org.anddev.andengine.collision.ShapeCollisionChecker;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Car {
	public ILayer myLayer;
	public PhysicsWorld myWorld;

	/**
	 * Top-left pixel position of the hull sprite, and the base that the wheel offsets are added
	 * to.
	 */
	public Vector2 CAR_STARTING_POS;
	/**
	 * Holds a wheel offset from the hull's top-left corner until the constructor adds
	 * CAR_STARTING_POS to it in place; from then on it is an absolute position, which resetCar
	 * reuses.
	 */
	public Vector2 leftFrontWheelPosition;
	public Vector2 rightFrontWheelPosition;
	public Vector2 leftRearWheelPosition;
	public Vector2 rightRearWheelPosition;
	/**
	 * Force magnitude along the drive axis, set by setPower and read by doUpdate; a negative value
	 * pushes the other way.
	 */
	public float engineSpeed;
	/**
	 * Target joint angle in radians for both front wheels; doUpdate steers toward it.
	 */
	public float steeringAngle;
	/**
	 * Density 5, elasticity 1, friction 100, shared by the hull and all four wheels.
	 */
	public FixtureDef wheelDef;
	public Sprite bodyShape;
	public Shape leftShapeWheel;
	public Shape leftRearShapeWheel;
	public Shape rightShapeWheel;
	public Shape rightRearShapeWheel;
	public BodyDef bodyDef;
	public Body body;
	public Body leftWheel;
	public Body leftrearWheel;
	public Body rightrearWheel;
	public Body rightWheel;
	public RevoluteJointDef leftJointDef;
	public RevoluteJointDef rightJointDef;
	public RevoluteJoint leftJoint;
	public RevoluteJoint rightJoint;
	public PrismaticJointDef leftRearJointDef;
	public PrismaticJointDef rightRearJointDef;
	Scene s;
	/**
	 * Parking target tested by checkIsGoal; while it is null the car never counts as parked.
	 */
	Rectangle goal = null;
	/**
	 * Multiplier used by setPower: power 1 gives an engineSpeed of 80.5.
	 */
	public float HORSEPOWERS = 80.5f;
	/**
	 * Gain that turns the steering error into motor speed in doUpdate.
	 */
	public float STEER_SPEED = 10.5f;
	public float MAX_STEER_ANGLE = 0.95f;
	/**
	 * Life removed on each hull contact.
	 */
	public int HITAMOUNT = 20;
	public int life;
	/**
	 * Cleared once an extra car is removed, so its timer stops driving it.
	 */
	boolean canMove = true;
	boolean isExtra;
	boolean isPort;
	/**
	 * Health bar whose width is kept at twice life, or at 1 once life reaches zero.
	 */
	Rectangle lifeRect;
	
	Sound crashSound;

	public Car(Vector2 startPos, PhysicsWorld world, Scene scene,
			TextureRegion carTexture, Sound crashSound,
			int life, Rectangle lifeRect, boolean isPort,boolean isExtra) {
		this.isExtra = isExtra;
		this.isPort = isPort;
		// Only the player car keeps life, its bar and the crash sound, and only the player car
		// installs the contact listener that calls carHit.
		if(!isExtra){
			this.lifeRect = lifeRect;
			// The bar width is twice life, e.g. life 100 gives 200.
			lifeRect.setWidth(life * 2);
			this.crashSound = crashSound;
			this.life = life;
		}
		myLayer = scene.getBottomLayer();
		myWorld =  world;
		CAR_STARTING_POS = startPos;
		// Portrait places the wheels at the left and right edges, near the top (y 12) and the
		// bottom (y 85); landscape uses the same layout turned, with front wheels at x 12 and rear
		// wheels at x 85.
		if(isPort){
			leftFrontWheelPosition = new Vector2(1, 12);
			rightFrontWheelPosition = new Vector2(44.5f, 12);
			leftRearWheelPosition = new Vector2(1, 85);
			rightRearWheelPosition = new Vector2(44.5f, 85);
		}
		else{
			rightFrontWheelPosition = new Vector2(12, 1);
			leftFrontWheelPosition = new Vector2(12, 44.5f);
			leftRearWheelPosition = new Vector2(85, 44.5f);
			rightRearWheelPosition = new Vector2(85, 1);
		}


		engineSpeed = 0;
		steeringAngle = 0;
		wheelDef = PhysicsFactory.createFixtureDef(5, 1, 100);
		bodyShape = new Sprite(CAR_STARTING_POS.x, CAR_STARTING_POS.y, carTexture);
		if(isPort){
			// Wheel rectangles are 5x10 in portrait and 10x5 in landscape, so their long side lies
			// along the drive axis that doUpdate uses.
			leftShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,
					10);
			leftRearShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
					5, 10);
			rightShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,
					10);
			rightRearShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
					5, 10);
		}
		else{
			leftShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,
					5);
			leftRearShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
					10, 5);
			rightShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,
					5);
			rightRearShapeWheel = new Rectangle(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
					10, 5);
		}

		leftShapeWheel.setColor(0, 0, 0);
		leftRearShapeWheel.setColor(0, 0, 0);
		rightShapeWheel.setColor(0, 0, 0);
		rightRearShapeWheel.setColor(0, 0, 0);

		// Vector2.add changes the offset in place and turns it into an absolute position; e.g. a
		// start of (100, 200) makes the portrait left-front offset (1, 12) into (101, 212).
		leftFrontWheelPosition.add(CAR_STARTING_POS);
		leftShapeWheel.setPosition(leftFrontWheelPosition.x,
				leftFrontWheelPosition.y);
		leftRearWheelPosition.add(CAR_STARTING_POS);
		leftRearShapeWheel.setPosition(leftRearWheelPosition.x,
				leftRearWheelPosition.y);
		rightFrontWheelPosition.add(CAR_STARTING_POS);
		rightShapeWheel.setPosition(rightFrontWheelPosition.x,
				rightFrontWheelPosition.y);
		rightRearWheelPosition.add(CAR_STARTING_POS);
		rightRearShapeWheel.setPosition(rightRearWheelPosition.x,
				rightRearWheelPosition.y);

		float height = bodyShape.getHeight();
		float width = bodyShape.getWidth();

		Vector2[] verts;

		// The hull outline depends on orientation; both helpers return vertices local to the body.
		if(isPort){
			verts = getVerts(height, width);
		}
		else{
			verts = getLandVerts(height, width);
		}

		body = PhysicsFactory.createPolygonBody(myWorld, bodyShape, verts,
				BodyType.DynamicBody, wheelDef);

		// Damping of 4 on the hull slows the whole car when no force is applied, because the
		// wheels are jointed to it.
		body.setLinearDamping(4);
		body.setAngularDamping(4);

		

		// The wheels are separate dynamic bodies; their motion reaches the hull only through the
		// joints below.
		leftWheel = PhysicsFactory.createBoxBody(myWorld, leftShapeWheel,
				BodyType.DynamicBody, wheelDef);
		leftrearWheel = PhysicsFactory.createBoxBody(myWorld, leftRearShapeWheel,
				BodyType.DynamicBody, wheelDef);
		rightrearWheel = PhysicsFactory.createBoxBody(myWorld,
				rightRearShapeWheel, BodyType.DynamicBody, wheelDef);
		rightWheel = PhysicsFactory.createBoxBody(myWorld, rightShapeWheel,
				BodyType.DynamicBody, wheelDef);


		// Each connector copies its body's position and rotation onto the shape after every
		// physics step.
		myWorld.registerPhysicsConnector(new PhysicsConnector(bodyShape, body,
				true, true, false, false));
		myWorld.registerPhysicsConnector(new PhysicsConnector(leftShapeWheel,
				leftWheel, true, true, false, false));
		myWorld.registerPhysicsConnector(new PhysicsConnector(leftRearShapeWheel,
				leftrearWheel, true, true, false, false));
		myWorld.registerPhysicsConnector(new PhysicsConnector(rightRearShapeWheel,
				rightrearWheel, true, true, false, false));
		myWorld.registerPhysicsConnector(new PhysicsConnector(rightShapeWheel,
				rightWheel, true, true, false, false));

		leftJointDef = new RevoluteJointDef();
		// The joint is anchored at the wheel centre, so the front wheel pivots in place; it has no
		// limit, so only the motor set in doUpdate holds the steering angle.
		leftJointDef.initialize(body, leftWheel, leftWheel.getWorldCenter());
		leftJointDef.enableMotor = true;
		leftJointDef.maxMotorTorque = 100;
		// With collideConnected false the wheel and the hull never collide, so those contacts
		// cannot trigger carHit.
		leftJointDef.collideConnected = false;

		rightJointDef = new RevoluteJointDef();
		rightJointDef.initialize(body, rightWheel, rightWheel.getWorldCenter());
		rightJointDef.enableMotor = true;
		rightJointDef.maxMotorTorque = 100;
		rightJointDef.collideConnected = false;

		// The steering joints are kept because doUpdate reads their angle and sets their motor
		// speed.
		leftJoint = (RevoluteJoint) myWorld.createJoint(leftJointDef);
		rightJoint = (RevoluteJoint) myWorld.createJoint(rightJointDef);

		leftRearJointDef = new PrismaticJointDef();
		// A prismatic joint allows no relative rotation, and with both translation limits at 0 it
		// allows no sliding either, so each rear wheel is held rigidly to the hull.
		leftRearJointDef.initialize(body, leftrearWheel,
				leftrearWheel.getWorldCenter(), new Vector2(1, 0));
		leftRearJointDef.enableLimit = true;
		leftRearJointDef.upperTranslation = 0f;
		leftRearJointDef.lowerTranslation = 0f;
		leftRearJointDef.collideConnected = false;

		rightRearJointDef = new PrismaticJointDef();
		rightRearJointDef.initialize(body, rightrearWheel,
				rightrearWheel.getWorldCenter(), new Vector2(1, 0));
		rightRearJointDef.enableLimit = true;
		rightRearJointDef.upperTranslation = 0f;
		rightRearJointDef.lowerTranslation = 0f;
		rightRearJointDef.collideConnected = false;

		// The rear joints are not stored; they exist as long as their bodies do.
		myWorld.createJoint(rightRearJointDef);
		myWorld.createJoint(leftRearJointDef);

		// The wheels are added before the hull, so the hull sprite draws over them.
		myLayer.addEntity(leftShapeWheel);
		myLayer.addEntity(leftRearShapeWheel);
		myLayer.addEntity(rightShapeWheel);
		myLayer.addEntity(rightRearShapeWheel);
		myLayer.addEntity(bodyShape);
		if(!isExtra){
		// A world holds one contact listener, so this one replaces any set earlier. It counts
		// every contact start that involves the hull, whichever fixture is A or B; contacts on the
		// wheels alone do not count.
		myWorld.setContactListener(new ContactListener() {

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void beginContact(Contact contact) {
				if(contact.getFixtureA().getBody().equals(body) || contact.getFixtureB().getBody().equals(body))
				{
					carHit();
				}
			}
		});
		}
		else{
			// extra cars drive off on their own and are removed once off screen
			scene.registerUpdateHandler(new TimerHandler(0.1f, true,
					new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					
					// Every 0.1 s the car runs at power -1.5 (engineSpeed -120.75), against its
					// drive axis; doUpdate runs only on these ticks.
					if(canMove){
					setPower(-1.5f);
					doUpdate();
					}
					// A hull sprite whose top-left reaches -5 in x or y counts as off screen, so
					// only leaving past the left or top edge ends the car.
					if(bodyShape.getX() <= -5 || bodyShape.getY() <= -5){
						
						removeCar();
						// The removed car is no longer driven, and turning off auto-reset stops the
						// timer.
						canMove = false;
						pTimerHandler.setAutoReset(false);
					}
					
				}

			}));
		}

	}

	/**
	 * Eight-point portrait outline. Each coefficient is a fraction of the sprite size scaled by
	 * 1/32, so a 64-pixel-wide sprite gives x from -0.84 to 0.86. Eight is the most vertices a
	 * Box2D polygon accepts by default.
	 */
	public Vector2[] getVerts(float height, float width) {
		return new Vector2[] {
				new Vector2(-0.42f * width / 32, -0.415f * height / 32),
				new Vector2(-0.12f * width / 32, -0.5f * height / 32),
				new Vector2(0.18f * width / 32, -0.51f * height / 32),
				new Vector2(0.41f * width / 32, -0.42f * height / 32),
				new Vector2(0.43f * width / 32, 0.405f * height / 32),
				new Vector2(0.15f * width / 32, 0.5f * height / 32),
				new Vector2(-0.17f * width / 32, 0.5f * height / 32),
				new Vector2(-0.45f * width / 32, 0.395f * height / 32), };
	}

	/**
	 * Five-point landscape outline: a point at the left middle (-0.5w, 0) and four corners at
	 * about ±0.47 of the width and ±0.44 of the height, each scaled by 1/32.
	 */
	public Vector2[] getLandVerts(float height, float width) {
		return new Vector2[] {

				new Vector2(-0.50f * width / 32, -0.0f * height / 32),
				new Vector2(-0.47f * width / 32, -0.44f * height / 32),
				new Vector2(0.47f * width / 32, -0.44f * height / 32),
				new Vector2(0.47f * width / 32, 0.44f * height / 32),
				new Vector2(-0.48f * width / 32, 0.44f * height / 32) };
	}

	/**
	 * Looks up the five connectors by shape, unregisters them, destroys their bodies (Box2D also
	 * destroys the attached joints) and hides the shapes. Only the hull connector is null-checked;
	 * once it is unregistered it is no longer found, so a second call does nothing.
	 */
	private void removeCar() {
		PhysicsConnector bodyPhysicsConnector = myWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						bodyShape);
		PhysicsConnector leftPhysicsConnector = myWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						leftShapeWheel);
		PhysicsConnector rightPhysicsConnector = myWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						rightShapeWheel);

		PhysicsConnector leftRPhysicsConnector = myWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						leftRearShapeWheel);
		PhysicsConnector rightRPhysicsConnector = myWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						rightRearShapeWheel);

		if (bodyPhysicsConnector != null) {
			myWorld.unregisterPhysicsConnector(bodyPhysicsConnector);
			myWorld.destroyBody(bodyPhysicsConnector.getBody());

			myWorld.unregisterPhysicsConnector(leftPhysicsConnector);
			myWorld.destroyBody(leftPhysicsConnector.getBody());

			myWorld.unregisterPhysicsConnector(rightPhysicsConnector);
			myWorld.destroyBody(rightPhysicsConnector.getBody());

			myWorld.unregisterPhysicsConnector(leftRPhysicsConnector);
			myWorld.destroyBody(leftRPhysicsConnector.getBody());

			myWorld.unregisterPhysicsConnector(rightRPhysicsConnector);
			myWorld.destroyBody(rightRPhysicsConnector.getBody());

			// The shapes are hidden, not detached from the layer.
			leftShapeWheel.setVisible(false);
			leftRearShapeWheel.setVisible(false);
			bodyShape.setVisible(false);
			rightShapeWheel.setVisible(false);
			rightRearShapeWheel.setVisible(false);

		}
	}

	/**
	 * Moves only the hull body, to pos with angle 0; the wheels and all velocities are left
	 * untouched.
	 */
	public void ResetCar(Vector2 pos) {
		float rotationInRad = 0;
		body.setTransform(pos, rotationInRad);
	}

	public boolean checkIsGoal() {

		if (goal != null) {
			float[] VerticesA = new float[8];
			float[] VerticesB = new float[8];

			// fillVertices writes the four transformed corners as x,y pairs into 8 floats. The
			// checks therefore use the sprite's rectangle, not the polygon hull, and the 8 passed
			// to checkContains is the float count.
			RectangularShapeCollisionChecker.fillVertices(bodyShape, VerticesA);

			RectangularShapeCollisionChecker.fillVertices(goal, VerticesB);

			// the car is parked only when all four corners lie inside the goal
			if (ShapeCollisionChecker.checkContains(VerticesB, 8,
					VerticesA[0], VerticesA[1])
					&& ShapeCollisionChecker.checkContains(VerticesB, 8,
							VerticesA[2], VerticesA[3])
					&& ShapeCollisionChecker.checkContains(VerticesB, 8,
							VerticesA[4], VerticesA[5])
					&& ShapeCollisionChecker.checkContains(VerticesB, 8,
							VerticesA[6], VerticesA[7])) {
				return true;

			} else {
				return false;
			}

		} else {
			return false;
		}

	}

	// second column of the transform's rotation matrix
	public Vector2 getCol2(Transform t) {
		// Returns a new vector, so callers may scale it without changing the transform; this is
		// the body's local y axis in world space, the drive axis for portrait cars.
		return new Vector2(t.vals[4], t.vals[5]);

	}

	// first column of the transform's rotation matrix
	public Vector2 getCol1(Transform t) {
		// The body's local x axis in world space, the drive axis for landscape cars.
		return new Vector2(t.vals[2], t.vals[3]);

	}

	/**
	 * All four wheels lose their sideways velocity, but only the front pair is pushed. The force
	 * acts at each wheel's centre, so it adds no spin to the wheel itself.
	 */
	public void doUpdate() {
		killOrthogonalVelocity(leftWheel);
		killOrthogonalVelocity(rightWheel);
		killOrthogonalVelocity(leftrearWheel);
		killOrthogonalVelocity(rightrearWheel);

		Vector2 leftForce;
		Vector2 rightForce;
		if(isPort){
			 leftForce = getCol2(leftWheel.getTransform());
			leftForce.mul(engineSpeed);

			 rightForce = getCol2(rightWheel.getTransform());
			rightForce.mul(engineSpeed);
		}
		else{
			 leftForce = getCol1(leftWheel.getTransform());
			leftForce.mul(engineSpeed);

			 rightForce = getCol1(rightWheel.getTransform());
			rightForce.mul(engineSpeed);
		}
		leftWheel.applyForce(leftForce, leftWheel.getPosition());
		rightWheel.applyForce(rightForce, rightWheel.getPosition());

		// Proportional steering: motor speed is STEER_SPEED times the angle error. A target of
		// 0.95 from an angle of 0 gives 9.975 rad/s, and the speed falls to 0 as the wheel reaches
		// the target.
		float steerError = steeringAngle - leftJoint.getJointAngle();
		float steerSpeed = STEER_SPEED * steerError;
		leftJoint.setMotorSpeed(steerSpeed);

		steerError = steeringAngle - rightJoint.getJointAngle();
		steerSpeed = STEER_SPEED * steerError;
		rightJoint.setMotorSpeed(steerSpeed);

	}

	/**
	 * Keeps only the velocity along the drive axis: a velocity of (3, 4) with axis (0, 1) gives
	 * dot 4 and sets (0, 4), dropping the sideways 3. Angular velocity is left alone.
	 */
	public void killOrthogonalVelocity(Body body) {
		Vector2 localPoint = new Vector2(0, 0);
		Vector2 velocity = body.getLinearVelocityFromLocalPoint(localPoint);

		Vector2 sidewaysAxis;
		if(isPort){
			sidewaysAxis = getCol2(body.getTransform());
		}
		else{
			sidewaysAxis = getCol1(body.getTransform());
		}
		float vel = velocity.dot(sidewaysAxis);
		sidewaysAxis.mul(vel);
		body.setLinearVelocity(sidewaysAxis);
	}

	public void setSteerAngle(float angle) {
		// An input of 1 gives 0.95 rad and -0.5 gives -0.475; values are not clamped.
		steeringAngle = MAX_STEER_ANGLE * angle;
	}

	public void setPower(float power) {
		// A power of 1 gives 80.5 and -1.5 gives -120.75; values are not clamped.
		engineSpeed = HORSEPOWERS * power;
	}

	public void carHit() {
		// Each hit costs 20, so life 100 drops to 80 and the bar to 160. At zero or below the bar
		// stays 1 wide while life keeps falling.
		life -= HITAMOUNT;
		if (life > 0) {
			lifeRect.setWidth(life * 2);
		} else {
			lifeRect.setWidth(1);
		}
		// The sound plays on every hit while the game-wide sound flag is on.
		if (Game.hasSound) {
			crashSound.play();
		}
	}
	/**
	 * Moves only the drawn shapes back to the absolute positions stored by the constructor;
	 * bodies, joints and velocities are left as they are.
	 */
	public void resetCar(){
		leftShapeWheel.setPosition(leftFrontWheelPosition.x,
				leftFrontWheelPosition.y);
		leftRearShapeWheel.setPosition(leftRearWheelPosition.x,
				leftRearWheelPosition.y);
		rightShapeWheel.setPosition(rightFrontWheelPosition.x,
				rightFrontWheelPosition.y);
		rightRearShapeWheel.setPosition(rightRearWheelPosition.x,
				rightRearWheelPosition.y);
		bodyShape.setPosition(CAR_STARTING_POS.x, CAR_STARTING_POS.y);

	}

}
