/*
 * Checks the car's physics through play. The gas stick drives forward and back, steering turns the
 * car, and crashes cost life and shrink the life bar. The goal counts only with every corner
 * inside, moving cars leave and are removed, and a Rig drives with its trailer.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

public class PhysicsTest extends GameTestBase {
	@Test
	public void gasDrivesForwardAndBackAndSteeringTurns() {
		startLevel(1);
		gas(-0.9f);
		idle(1);
		assertTrue(game.car.bodyShape.getY() < 260);
		// -2 gives 1 - 2.4 = -1.4 half-heights, a point above the stick base. Moving there and
		// releasing leaves engineSpeed at 0.
		float[] offStick = stick(game.sm.speedControl, 0, -2);
		touch(MotionEvent.ACTION_MOVE, offStick);
		touch(MotionEvent.ACTION_UP, offStick);
		idle(0.2);
		assertEquals(0, game.car.engineSpeed, 0);
		// Reloading level 1 puts the car back at its start for the next drive.
		game.sm.loadLevel(1);
		gas(0.5f);
		idle(1);
		assertTrue(game.car.bodyShape.getY() > 320);
		game.sm.loadLevel(1);
		float[] steer = stick(game.sm.directionControl, 0.9f, 0);
		float[] gas = stick(game.sm.speedControl, 0, -0.9f);
		touch(MotionEvent.ACTION_DOWN, steer);
		// ACTION_POINTER_DOWN (5) with pointer index 1 shifted into the high bits gives 5 | 256 =
		// 261; the event carries both points.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, steer[0], steer[1], gas[0], gas[1]);
		idle(1);
		// One second of full right steering with forward gas turns the car past 45 degrees.
		assertTrue(game.car.bodyShape.getRotation() > 45);
	}

	@Test
	public void crashCostsTwentyLifeAndShrinksTheLifeBar() {
		startLevel(1);
		gas(0.5f);
		// Steps 20 ms at a time until the first hit, for at most 4 seconds.
		for (int i = 0; i < 200 && game.car.life == 100; i++) {
			idle(0.02);
		}
		assertEquals(80, game.car.life);
		// One hit takes 20 of 100 life and leaves the bar 160 wide, so the bar shows 2 pixels per
		// life point.
		assertEquals(160, game.sm.lifeRect.getWidth(), 0);
		Car car = game.car;
		// Places the car at 30, 370 and pushes every body left at 20 units per second for 1
		// second; the car must stay within 20 pixels of the left edge.
		Body[] bodies = moveCar(30 - car.bodyShape.getX(), 370 - car.bodyShape.getY());
		for (int i = 0; i < 20; i++) {
			for (Body body : bodies) {
				body.setLinearVelocity(new Vector2(-20, 0));
			}
			idle(0.05);
		}
		assertTrue(car.bodyShape.getX() > -20);
	}

	@Test
	public void goalHoldsOnlyWithAllCornersInsideForCarAndRig() {
		startLevel(1);
		Car car = game.car;
		// A 60×110 goal at 335, 295 holds the unrotated car. Shifted 10 right, it no longer holds
		// every corner, and neither does the first goal once the car is turned 30 degrees.
		car.goal = new Rectangle(335, 295, 60, 110);
		assertTrue(car.checkIsGoal());
		car.goal = new Rectangle(345, 295, 60, 110);
		assertFalse(car.checkIsGoal());
		car.goal = new Rectangle(335, 295, 60, 110);
		car.bodyShape.setRotation(30);
		assertFalse(car.checkIsGoal());
		Rig rig = new Rig(new Vector2(100, 100), game.mPhysicsWorld, scene(), game.redCarTextureRegion, null, 100, new Rectangle(0, 0, 200, 10), true, false);
		rig.goal = new Rectangle(95, 95, 58, 110);
		assertFalse(rig.checkIsGoal());
		// The Rig needs a goal 212 tall where 110 fails, since its corners reach well beyond a
		// single car's.
		rig.goal = new Rectangle(95, 95, 58, 212);
		assertTrue(rig.checkIsGoal());
	}

	@Test
	public void movingCarDrivesOffAndIsRemovedPastTheEdge() {
		startLevel(9);
		Car moving = game.myLevel.movingCars.get(0);
		float x = moving.bodyShape.getX();
		idle(1);
		assertTrue(moving.bodyShape.getX() < x - 10);
		// Waits up to 30 more seconds for the car to pass the edge.
		for (int i = 0; i < 30 && moving.bodyShape.isVisible(); i++) {
			idle(1);
		}
		assertFalse(moving.bodyShape.isVisible());
		assertTrue(moving.bodyShape.getX() <= -5);
		// Leaving the screen removes the car's physics connector as well as hiding its shape.
		assertNull(game.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(moving.bodyShape));
	}

	@Test
	public void rigDrivesWithItsTrailerHitchedAndBuildsInLandscape() {
		start();
		Scene scene = new Scene(1);
		GameWorld world = new GameWorld(30, new Vector2(0, 0), false, 3, 2);
		// A bare scene with its own GameWorld, updated by that scene, runs the Rig away from any
		// level.
		scene.registerUpdateHandler(world);
		Rig rig = new Rig(new Vector2(300, 100), world, scene, game.redCarTextureRegion, null, 100, new Rectangle(0, 0, 200, 10), true, false);
		game.getEngine().setScene(scene);
		rig.setPower(-1);
		// doUpdate is called by hand before each 20 ms step, 75 times for 1.5 seconds of driving.
		for (int i = 0; i < 75; i++) {
			rig.doUpdate();
			idle(0.02);
		}
		assertTrue(rig.bodyShape.getY() < 60);
		assertEquals(52, rig.backShapeBody.getY() - rig.bodyShape.getY(), 2);
		// Power -1 drives the Rig up from y 100 to above 60. The trailer stays about 52 pixels
		// below the cab and within 3 pixels of its x.
		assertEquals(rig.bodyShape.getX(), rig.backShapeBody.getX(), 3);
		Rig land = new Rig(new Vector2(300, 300), world, scene, game.redStartLandTextureRegion, null, 100, new Rectangle(0, 0, 200, 10), false, false);
		// The same constructor, with the landscape region and false in place of true, gives a Rig
		// with farBackLeftrearWheel.
		assertNotNull(land.farBackLeftrearWheel);
	}
}
