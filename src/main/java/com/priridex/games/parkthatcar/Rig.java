/*
 * Builds and drives a car with a trailer in a Box2D world: a polygon car body, a box trailer tied
 * on by a line joint, two steerable front wheels on motor revolute joints, and six wheels locked
 * to the car body by zero-travel prismatic joints. The constructor lays the parts out for portrait
 * or landscape, creates the bodies, links each shape to its body with a connector and adds the
 * shapes to the scene's bottom layer. Callers set the targets with setPower and setSteerAngle and
 * then call doUpdate. doUpdate keeps each wheel's velocity only along its axis, pushes the front
 * wheels and turns them toward the target angle. A player car loses life on contacts with its body
 * or trailer, while an extra car drives itself on a timer and removes itself once its sprite's x
 * or y drops to -5 or below.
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
import com.badlogic.gdx.physics.box2d.joints.LineJointDef;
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

public class Rig
{
public PhysicsWorld myWorld;
/**
 * Pixel top-left of the car sprite; every wheel offset is added to it.
 */
public Vector2 CAR_STARTING_POS; 
public ILayer myLayer;

/**
 * These hold offsets from CAR_STARTING_POS until the constructor adds it, after which they are
 * absolute pixel positions that resetCar reuses.
 */
public Vector2 leftFrontWheelPosition;
public Vector2 rightFrontWheelPosition;
public Vector2 leftRearWheelPosition;
public Vector2 rightRearWheelPosition;
public Vector2 backRightWheelPosition;
public Vector2 backLeftWheelPosition;

public Vector2 farBackRightWheelPosition;
public Vector2 farBackLeftWheelPosition;

public Rectangle backShapeBody;

/**
 * Scales setPower's input into the force pushed onto each front wheel.
 */
public 	float HORSEPOWERS=80.5f;
/**
 * Gain of the steering motors: motor speed is this times the remaining angle error.
 */
public float   STEER_SPEED = 10.5f;
public float   MAX_STEER_ANGLE = .95f;

public float engineSpeed;
public float steeringAngle;
public FixtureDef wheelDef;
Sound crashSound;
/**
 * Health in points; each hit removes HITAMOUNT, and the life bar is drawn 2 pixels wide per point.
 */
public int life;
public int HITAMOUNT=20;
public Sprite bodyShape;
public   Shape leftShapeWheel;
public   Shape leftRearShapeWheel;
public   Shape rightShapeWheel;
public   Shape rightRearShapeWheel;

public Shape backLeftRearShapeWheel;
public Shape backRightRearShapeWheel;
public   Shape farBackLeftRearShapeWheel;
public Shape farBackRightRearShapeWheel;

/**
 * The polygon car body; its contacts call carHit, and every wheel joint and the trailer joint
 * attach to it.
 */
public  Body body;
public Body backBody;
public  Body leftWheel;
public Body leftrearWheel;
public  Body rightrearWheel;
public  Body rightWheel;

public  Body backLeftrearWheel;
public  Body backRightrearWheel;
public  Body farBackLeftrearWheel;
public  Body farBackRightrearWheel;
 
public RevoluteJointDef leftJointDef;
public RevoluteJointDef rightJointDef;
public RevoluteJoint leftJoint;
public	RevoluteJoint rightJoint;
public 	PrismaticJointDef leftRearJointDef;
public 	PrismaticJointDef rightRearJointDef;
public  PrismaticJointDef backleftRearJointDef;
public PrismaticJointDef backrightRearJointDef;
public PrismaticJointDef farBackleftRearJointDef;
public PrismaticJointDef farBackrightRearJointDef;
Scene s;
Rectangle goal =null;
/**
 * Lets an extra car's timer keep driving; cleared once the car has been removed.
 */
boolean canMove=true;
boolean isExtra;
Rectangle lifeRect;
public BodyDef bodyDef;
/**
 * True for the portrait layout, where the car points along y; it picks the wheel offsets, wheel
 * rectangle sizes, collision polygon and the transform pair used as the wheel axis.
 */
boolean isPort;
/**
 * life, lifeRect and crashSound are only stored when isExtra is false, so an extra car keeps life
 * 0 and has no crash sound.
 */
public Rig(Vector2 startPos, PhysicsWorld world, Scene scene, TextureRegion carTexture, Sound crashSound, int life, Rectangle lifeRect, boolean isPort, boolean isExtra)
{
	this.isExtra=isExtra;
	this.isPort=isPort;
	if(!isExtra)	
		{
		// The bar starts at 2 pixels per life point, so life 100 gives width 200.
		this.lifeRect=lifeRect; lifeRect.setWidth(life*2);
		this.crashSound=crashSound;
		this.life=life;
		}
	myLayer=scene.getBottomLayer();
	myWorld=world;
	CAR_STARTING_POS=startPos;
	if(isPort)
	{
		 // Portrait offsets from the sprite's top-left: sides at x 1 and 44.5, front wheels at y
		 // 14, rear wheels at 80, and the trailer pairs at 115 and 198.
		 leftFrontWheelPosition=new Vector2(1,14);
		 rightFrontWheelPosition=new Vector2(44.5f,14);
		 leftRearWheelPosition=new Vector2(1,80);
		 rightRearWheelPosition=new Vector2(44.5f,80);
		 backRightWheelPosition=new Vector2(44.5f,115);
		 backLeftWheelPosition=new Vector2(1,115);

		 farBackRightWheelPosition=new Vector2(44.5f,198);
		 farBackLeftWheelPosition=new Vector2(1,198);
	}
	else
	{
		 // Landscape offsets: the car lies along x, so front wheels sit at x 10, rear wheels at x
		 // 85, the pairs under the trailer at 115 and 198, and the sides at y 1 and 44.5.
		 rightFrontWheelPosition=new Vector2(10,1);
		 leftFrontWheelPosition=new Vector2(10,44.5f);
		 leftRearWheelPosition=new Vector2(85,44.5f);
		 rightRearWheelPosition=new Vector2(85,1);
		 backRightWheelPosition=new Vector2(115,1);
		 backLeftWheelPosition=new Vector2(115,44.5f);
		 farBackRightWheelPosition=new Vector2(198,1);
		 farBackLeftWheelPosition=new Vector2(198,44.5f);
	}
	// Trailer rectangle, 48 by 150 pixels, placed 52 pixels past the start in y.
	backShapeBody=new Rectangle(
			CAR_STARTING_POS.x, 
			CAR_STARTING_POS.y+52, 48, 150);
			backShapeBody.setColor(0, 0, 0.76f);

	engineSpeed = 0;
	steeringAngle = 0;

	 // One fixture definition (density 5, elasticity 1, friction 100) is shared by the car body,
	 // the trailer and all eight wheels.
	 wheelDef = PhysicsFactory.createFixtureDef(5,1,100);
	
	bodyShape = new Sprite(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, carTexture); 
	
	
	if(isPort){
	// In portrait the wheel rectangles are 5 wide and 10 tall, so their long side runs along the
	// car; landscape swaps this to 10 by 5.
	leftShapeWheel=new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);

	 leftRearShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);

	rightShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);

	rightRearShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);
	
	backLeftRearShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);
	backRightRearShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);
	farBackLeftRearShapeWheel=new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);
	
	farBackRightRearShapeWheel = new Rectangle(
			CAR_STARTING_POS.x, CAR_STARTING_POS.y, 5,10);
	}
	else
	{
		leftShapeWheel=new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);

		 leftRearShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);

		rightShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);

		rightRearShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);
		backLeftRearShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);
		backRightRearShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);
		farBackLeftRearShapeWheel=new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);
		farBackRightRearShapeWheel = new Rectangle(
				CAR_STARTING_POS.x, CAR_STARTING_POS.y, 10,5);
	}
	// Only the four front and rear wheel rectangles are tinted black here.
	leftShapeWheel.setColor(0,0,0);
	leftRearShapeWheel.setColor(0,0,0);
	rightShapeWheel.setColor(0,0,0);
	rightRearShapeWheel.setColor(0,0,0);

 // Vector2.add changes the vector in place and returns it, so each offset becomes an absolute
 // position. For example, portrait offset (1,14) with start (100,200) becomes (101,214).
 leftFrontWheelPosition=leftFrontWheelPosition.add(CAR_STARTING_POS);
leftShapeWheel.setPosition(leftFrontWheelPosition.x, leftFrontWheelPosition.y);
leftRearWheelPosition=leftRearWheelPosition.add(CAR_STARTING_POS);
leftRearShapeWheel.setPosition(leftRearWheelPosition.x, leftRearWheelPosition.y);
rightFrontWheelPosition=rightFrontWheelPosition.add(CAR_STARTING_POS);
rightShapeWheel.setPosition(rightFrontWheelPosition.x, rightFrontWheelPosition.y);
rightRearWheelPosition=rightRearWheelPosition.add(CAR_STARTING_POS);
rightRearShapeWheel.setPosition(rightRearWheelPosition.x, rightRearWheelPosition.y);

farBackLeftWheelPosition=farBackLeftWheelPosition.add(CAR_STARTING_POS);
farBackLeftRearShapeWheel.setPosition(farBackLeftWheelPosition.x, farBackLeftWheelPosition.y);
farBackRightWheelPosition=farBackRightWheelPosition.add(CAR_STARTING_POS);
farBackRightRearShapeWheel.setPosition(farBackRightWheelPosition.x, farBackRightWheelPosition.y);

backLeftWheelPosition=backLeftWheelPosition.add(CAR_STARTING_POS);
backLeftRearShapeWheel.setPosition(backLeftWheelPosition.x, backLeftWheelPosition.y);
backRightWheelPosition=backRightWheelPosition.add(CAR_STARTING_POS);
backRightRearShapeWheel.setPosition(backRightWheelPosition.x, backRightWheelPosition.y);

	// The polygon is built from the sprite's own size, so it follows the texture's dimensions.
	float height=bodyShape.getHeight();
float width=bodyShape.getWidth();

Vector2[] verts; 
if (isPort) {	
	verts = getVerts(height,width); 
} else {
	verts = getLandVerts(height,width); 
} 

// Bodies are created at the shapes' current positions, so the wheel rectangles must be placed
// before this point.
body=PhysicsFactory.createPolygonBody(
		myWorld, bodyShape, verts, BodyType.DynamicBody, wheelDef
	);
 backBody=PhysicsFactory.createBoxBody(
				myWorld, backShapeBody, BodyType.DynamicBody, wheelDef
			);
		
		
// Damping of 4 is set on the car body only, so it loses speed and spin when no force is applied.
body.setLinearDamping(4);
body.setAngularDamping(4);

 leftWheel = PhysicsFactory.createBoxBody(
		myWorld, leftShapeWheel, BodyType.DynamicBody, wheelDef
	);
 leftrearWheel = PhysicsFactory.createBoxBody(
		myWorld, leftRearShapeWheel, BodyType.DynamicBody, wheelDef
	);

rightrearWheel = PhysicsFactory.createBoxBody(
		myWorld, rightRearShapeWheel, BodyType.DynamicBody, wheelDef
	);

rightWheel = PhysicsFactory.createBoxBody(
		myWorld, rightShapeWheel, BodyType.DynamicBody, wheelDef
	);

backLeftrearWheel = PhysicsFactory.createBoxBody(
		myWorld, backLeftRearShapeWheel , BodyType.DynamicBody, wheelDef
	);
backRightrearWheel = PhysicsFactory.createBoxBody(
		myWorld, backRightRearShapeWheel , BodyType.DynamicBody, wheelDef
	);
farBackLeftrearWheel = PhysicsFactory.createBoxBody(
		myWorld, farBackLeftRearShapeWheel , BodyType.DynamicBody, wheelDef
	);

farBackRightrearWheel = PhysicsFactory.createBoxBody(
		myWorld, farBackRightRearShapeWheel , BodyType.DynamicBody, wheelDef
	);

// Each connector copies its body's position and rotation onto the shape every physics step; the
// two false flags leave velocities alone. This is how the drawn car follows the simulation.
myWorld.registerPhysicsConnector(
		new PhysicsConnector(backLeftRearShapeWheel, backLeftrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
		new PhysicsConnector(backRightRearShapeWheel, backRightrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
		new PhysicsConnector(farBackLeftRearShapeWheel, farBackLeftrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
		new PhysicsConnector(farBackRightRearShapeWheel, farBackRightrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
		new PhysicsConnector(backShapeBody, backBody, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
		new PhysicsConnector(bodyShape, body, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
	new PhysicsConnector(leftShapeWheel, leftWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
	new PhysicsConnector(leftRearShapeWheel, leftrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
	new PhysicsConnector(rightRearShapeWheel, rightrearWheel, true, true, false, false)
	);
myWorld.registerPhysicsConnector(
	new PhysicsConnector(rightShapeWheel, rightWheel, true, true, false, false)
	);

 // Front wheels pivot on revolute joints at their own centers; the motor, capped at torque 100, is
 // what doUpdate drives to steer them.
 leftJointDef = new RevoluteJointDef();
leftJointDef.initialize(body, leftWheel, leftWheel.getWorldCenter());
leftJointDef.enableMotor = true;
leftJointDef.maxMotorTorque = 100;
// With collideConnected off, a wheel touching the car body reports no contact, which would
// otherwise call carHit.
leftJointDef.collideConnected=false;

 rightJointDef = new RevoluteJointDef();
rightJointDef.initialize(body, rightWheel, rightWheel.getWorldCenter());
rightJointDef.enableMotor = true;
rightJointDef.maxMotorTorque = 100;
rightJointDef.collideConnected=false;


// The joints are kept so doUpdate can read their angles and set their motor speeds.
leftJoint = (RevoluteJoint) myWorld.createJoint(leftJointDef);
rightJoint = (RevoluteJoint) myWorld.createJoint(rightJointDef);

 // Lower and upper translation are both 0 with the limit on, so the prismatic joint pins the wheel
 // to the car body and it cannot steer. All six rear and trailer wheels are attached to the car
 // body, not to the trailer.
 leftRearJointDef = new PrismaticJointDef();
leftRearJointDef.initialize(body, leftrearWheel, leftrearWheel.getWorldCenter(), new Vector2(1,0));
leftRearJointDef.enableLimit = true;
leftRearJointDef.upperTranslation = 0;
leftRearJointDef.lowerTranslation = 0;
leftRearJointDef.collideConnected=false;

rightRearJointDef = new PrismaticJointDef();
rightRearJointDef.initialize(body, rightrearWheel, rightrearWheel.getWorldCenter(), new Vector2(1,0));
rightRearJointDef.enableLimit = true;
rightRearJointDef.upperTranslation = 0;
rightRearJointDef.lowerTranslation = 0;
rightRearJointDef.collideConnected=false;
	
backleftRearJointDef = new PrismaticJointDef();
backleftRearJointDef.initialize(body, backLeftrearWheel, backLeftrearWheel.getWorldCenter(), new Vector2(1,0));
backleftRearJointDef.enableLimit = true;
backleftRearJointDef.upperTranslation = 0;
backleftRearJointDef.lowerTranslation = 0;
backleftRearJointDef.collideConnected=false;

backrightRearJointDef = new PrismaticJointDef();
backrightRearJointDef.initialize(body, backRightrearWheel, backRightrearWheel.getWorldCenter(), new Vector2(1,0));
backrightRearJointDef.enableLimit = true;
backrightRearJointDef.upperTranslation = 0;
backrightRearJointDef.lowerTranslation = 0;
backrightRearJointDef.collideConnected=false;
	

farBackleftRearJointDef = new PrismaticJointDef();
farBackleftRearJointDef.initialize(body, farBackLeftrearWheel, farBackLeftrearWheel.getWorldCenter(), new Vector2(1,0));
farBackleftRearJointDef.enableLimit = true;
farBackleftRearJointDef.upperTranslation = 0;
farBackleftRearJointDef.lowerTranslation = 0;
farBackleftRearJointDef.collideConnected=false;

farBackrightRearJointDef = new PrismaticJointDef();
farBackrightRearJointDef.initialize(body, farBackRightrearWheel, farBackRightrearWheel.getWorldCenter(), new Vector2(1,0));
farBackrightRearJointDef.enableLimit = true;
farBackrightRearJointDef.upperTranslation = 0;
farBackrightRearJointDef.lowerTranslation = 0;
farBackrightRearJointDef.collideConnected=false;
	

// The trailer's anchor sits half its height from its center in y, converted to world units by
// dividing by 32: 150 / 2 / 32 = 2.34375.
LineJointDef lineDef = new LineJointDef();
lineDef.initialize(body, backBody, backBody.getWorldCenter().add(0, backShapeBody.getHeight()/2/32),
		new Vector2(1,0));
lineDef.enableLimit = true;
lineDef.collideConnected=false;

// The prismatic and line joints are created here and no reference to them is kept.
myWorld.createJoint(rightRearJointDef);
myWorld.createJoint(leftRearJointDef);
myWorld.createJoint(backrightRearJointDef);
myWorld.createJoint(backleftRearJointDef);
myWorld.createJoint(farBackrightRearJointDef);
myWorld.createJoint(farBackleftRearJointDef);      
myWorld.createJoint(lineDef);

// Adding the shapes to the layer makes them drawn; the car sprite and trailer are added last, so
// they are drawn over the wheels.
myLayer.addEntity(leftShapeWheel);
myLayer.addEntity(leftRearShapeWheel);
myLayer.addEntity(rightShapeWheel);
myLayer.addEntity(rightRearShapeWheel);
myLayer.addEntity(backRightRearShapeWheel);
myLayer.addEntity(farBackRightRearShapeWheel);
myLayer.addEntity(backLeftRearShapeWheel);
myLayer.addEntity(farBackLeftRearShapeWheel);
myLayer.addEntity(bodyShape);	
myLayer.addEntity(backShapeBody);


if(!isExtra)
	{
	// A Box2D world holds one contact listener, so this replaces any set before. Any contact whose
	// fixture belongs to the car body or the trailer costs life; contacts with only wheels do not.
	myWorld.setContactListener(new ContactListener() {
		public void endContact(Contact contact) {}
		public void beginContact(Contact contact) {
			if(contact.getFixtureB().getBody().equals(backBody)||
					contact.getFixtureA().getBody().equals(backBody)||
			  contact.getFixtureA().getBody().equals(body)||
		      contact.getFixtureB().getBody().equals(body))
			    	carHit();
			}
		});   
	}
	else
	{
		// Every 0.1 seconds an extra car sets power -1.5 (engineSpeed -120.75) and updates. This
		// pushes it toward lower coordinates, the side its front wheels sit on in both layouts.
		scene.registerUpdateHandler(new TimerHandler(.10F, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(canMove)
				{
					setPower(-1.5F);
					doUpdate();
				}
				
				// A sprite x or y of -5 or less means the car has moved out past the left or top
				// of the scene.
				if(bodyShape.getX()<=-5||bodyShape.getY()<=-5)
				{
					removeCar();
					// Stops the car and the repeating timer so the removed car is not updated again.
					canMove=false;
					pTimerHandler.setAutoReset(false);			
				}
				
			}
		}));
		}

}

/**
 * Collision polygon for the car sprite, built from fractions of its size and divided by 32 to turn
 * pixels into physics units. For example, with width 48, x = -.44 * 48 / 32 = -0.66. The six
 * vertices run counter-clockwise in a y-up frame.
 */
public Vector2[] getVerts(float height, float width)
{
	return new Vector2[]{
			 new Vector2(	-.44F 	*	width	/	32,	-.03158F	*	height	/	32),
			 new Vector2(	-.44F 	*	width	/	32,	 -.45263F	*	height	/	32),
			 new Vector2(	.00F 	*	width	/	32,	-.51579F	*	height	/	32),					
			 new Vector2(	.44F 	*	width	/	32,	-.42105F	*	height	/	32),
			 new Vector2(	.44F 	*	width	/	32,	.43158F	*	height	/	32),
			 new Vector2(	-.44F 	*	width	/	32,	.43158F	*	height	/	32)
	}; 
}
/**
 * The portrait polygon turned a quarter turn. Each portrait fraction pair (a, b) becomes (b, -a),
 * with width scaling x and height scaling y, so the pointed vertex (-.51579, 0) faces the front at
 * lower x. Counter-clockwise order is kept.
 */
public Vector2[] getLandVerts(float height, float width)
{
	return  new Vector2[]{
		
			 new Vector2(	-.03158F 	*	width	/	32,	.44F	*	height	/	32),
			 new Vector2(	 -.45263F 	*	width	/	32,	.44F	*	height	/	32),
			 new Vector2(	-.51579F 	*	width	/	32,	.00F	*	height	/	32),					
			 new Vector2(	-.42105F 	*	width	/	32,	-.44F	*	height	/	32),
			 new Vector2(	.43158F 	*	width	/	32,	-.44F	*	height	/	32),
			 new Vector2(	.43158F 	*	width	/	32,	.44F	*	height	/	32)
	}; 
}

/**
 * Only the main body and the four front and rear wheels are torn down. The body connector's null
 * check makes a second call do nothing, because the connector is already unregistered.
 */
private void removeCar()
{
	// All five connectors are looked up by shape before anything is removed; the four wheel
	// connectors are used only after the body's connector is found.
	PhysicsConnector bodyPhysicsConnector = myWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bodyShape);
	PhysicsConnector leftPhysicsConnector = myWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(leftShapeWheel);
	PhysicsConnector rightPhysicsConnector = myWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(rightShapeWheel);
	PhysicsConnector leftRPhysicsConnector = myWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(leftRearShapeWheel);
	PhysicsConnector rightRPhysicsConnector = myWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(rightRearShapeWheel);
	
	if(bodyPhysicsConnector!=null)
	{
		 
		       // Each connector is unregistered before its body is destroyed, so no connector
		       // reads a destroyed body on the next step.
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
			       // The removed parts are hidden, not detached from the layer.
			       leftShapeWheel.setVisible(false);
					leftRearShapeWheel.setVisible(false);
					bodyShape.setVisible(false);
					rightShapeWheel.setVisible(false);
					rightRearShapeWheel.setVisible(false);
				
				
	}	
}

/**
 * Moves only the car body and sets its angle to 0; pos is in world units, not pixels.
 */
public void ResetCar(Vector2 pos) {
	body.setTransform(pos, 0);
}

/**
 * Returns true only when all four corners of the car sprite and all four of the trailer lie inside
 * the goal polygon, and false when goal is null. Each corner is tested only while every earlier
 * test has passed.
 */
public boolean checkIsGoal()
{
	boolean inGoal=false;
	if(goal!=null)
		{

		// fillVertices writes four corners as x,y pairs into 8 floats; A holds the car, B the goal
		// and C the trailer.
		float [] VerticesC = new float[8];
		float [] VerticesA = new float[8];
		float [] VerticesB = new float[8];
		RectangularShapeCollisionChecker.fillVertices(bodyShape, VerticesA);
		RectangularShapeCollisionChecker.fillVertices(goal, VerticesB);
		RectangularShapeCollisionChecker.fillVertices(backShapeBody, VerticesC);
		
		inGoal = ShapeCollisionChecker.checkContains(VerticesB,8, VerticesA[0], VerticesA[1]);
			if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesA[2], VerticesA[3]);
		if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesA[4], VerticesA[5]);
		if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesA[6], VerticesA[7]);
		
		if(inGoal)
			inGoal = ShapeCollisionChecker.checkContains(VerticesB,8, VerticesC[0], VerticesC[1]);
			if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesC[2], VerticesC[3]);
		if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesC[4], VerticesC[5]);
		if(inGoal)
			inGoal= ShapeCollisionChecker.checkContains(VerticesB,8, VerticesC[6], VerticesC[7]);
		}
		
	
	return inGoal;
}
/**
 * Reads the transform values at indices 4 and 5, which the portrait layout uses as a wheel's axis;
 * getCol1 reads indices 2 and 3 for landscape.
 */
public Vector2 getCol2(Transform t)
{
	return new Vector2(t.vals[4], t.vals[5]);
}
public Vector2 getCol1(Transform t)
{ 
	return new Vector2(t.vals[2], t.vals[3]);
}
/**
 * Uses the current engineSpeed and steeringAngle. The velocity of all eight wheels is trimmed
 * first, and then only the two front wheels are pushed, so the car is front-driven.
 */
public void doUpdate() {
	killOrthogonalVelocity(leftWheel);
	killOrthogonalVelocity(rightWheel);
	killOrthogonalVelocity(leftrearWheel);
	killOrthogonalVelocity(rightrearWheel);
	killOrthogonalVelocity(backLeftrearWheel);
	killOrthogonalVelocity(backRightrearWheel);
	killOrthogonalVelocity(farBackLeftrearWheel);
	killOrthogonalVelocity(farBackRightrearWheel);

	Vector2 leftForce, rightForce;

	// The force is the wheel's axis scaled by engineSpeed, so it turns with the steered wheel; a
	// negative engineSpeed pushes the opposite way.
	if(isPort) {			
		leftForce =getCol2(leftWheel.getTransform());
		leftForce.mul(engineSpeed); 
		rightForce= getCol2(rightWheel.getTransform());
		rightForce.mul(engineSpeed); 
	}   else
	{
		leftForce =getCol1(leftWheel.getTransform());
		leftForce.mul(engineSpeed); 
		rightForce= getCol1(rightWheel.getTransform());
		rightForce.mul(engineSpeed); 
	}
	leftWheel.applyForce(leftForce, leftWheel.getPosition());
	rightWheel.applyForce(rightForce, rightWheel.getPosition());

	// Proportional steering: with target 0.95 and joint angle 0.45, motor speed is 10.5 * 0.5 =
	// 5.25, and it falls to 0 as the wheel reaches the target.
	float diff = steeringAngle - leftJoint.getJointAngle();
	leftJoint.setMotorSpeed(STEER_SPEED * diff);
	diff = steeringAngle - rightJoint.getJointAngle();
	rightJoint.setMotorSpeed(STEER_SPEED * diff);
}

// keeps only the part of the wheel's velocity that lies along its rolling axis
public void killOrthogonalVelocity(Body targetBody) {
	Vector2 localPoint = new Vector2(0,0);
	// This is the velocity at the body's local origin.
	Vector2 velocity = targetBody.getLinearVelocityFromLocalPoint(localPoint);
	Vector2 sidewaysAxis;
	if(isPort) {	
		sidewaysAxis = getCol2(targetBody.getTransform());
	} else {
		sidewaysAxis = getCol1(targetBody.getTransform());
	}
	// The axis is scaled by the dot product. For example, velocity (3,4) with axis (0,1) becomes
	// (0,4), which drops the x part.
	float dotprod = velocity.dot(sidewaysAxis);
	sidewaysAxis.mul(dotprod);
	targetBody.setLinearVelocity(sidewaysAxis);
}

/**
 * MAX_STEER_ANGLE is in joint-angle units (radians, since doUpdate compares it with
 * getJointAngle), so an angle of 1 gives 0.95 and -1 gives -0.95. The angle is not clamped.
 */
public void setSteerAngle(float angle) {
	steeringAngle = MAX_STEER_ANGLE * angle;
}

/**
 * engineSpeed is 80.5 times the power. For example, 1.0 gives 80.5 and -1.5 gives -120.75.
 */
public void setPower(float power) {
	engineSpeed = HORSEPOWERS*power;
}



/**
 * Takes HITAMOUNT off life per contact: life 100 becomes 80 and the bar 160 pixels wide. At 0 or
 * below the bar stays at width 1 while life keeps falling.
 */
public void carHit(){
	life=life-HITAMOUNT; 
	if(life>0)	
		{
		lifeRect.setWidth(life*2);
		}
	else
		{
		lifeRect.setWidth(1);
		}
	// The crash sound plays only when the game's sound flag is on.
	if(Game.hasSound)
		crashSound.play();
}

/**
 * Moves the car sprite and the four front and rear wheel rectangles back to the start positions
 * worked out in the constructor; it sets shapes only, not bodies.
 */
public void resetCar(){
	leftShapeWheel.setPosition(leftFrontWheelPosition.x, leftFrontWheelPosition.y);
	leftRearShapeWheel.setPosition(leftRearWheelPosition.x, leftRearWheelPosition.y);
	rightShapeWheel.setPosition(rightFrontWheelPosition.x, rightFrontWheelPosition.y);
	rightRearShapeWheel.setPosition(rightRearWheelPosition.x, rightRearWheelPosition.y);
	bodyShape.setPosition(CAR_STARTING_POS.x, CAR_STARTING_POS.y);
}
}
