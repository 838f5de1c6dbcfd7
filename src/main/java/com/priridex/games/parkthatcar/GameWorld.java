/*
 * Physics world that updates the attached car after each fixed physics step. Until setMyCar is
 * called, onUpdate only steps the world.
 */
package com.priridex.games.parkthatcar;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;

public class GameWorld extends FixedStepPhysicsWorld {

	Car myCar;
	
	public GameWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pStepsPerSecond, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		
	}
		
	public void setMyCar(Car car) {
		myCar = car;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (myCar != null) {
			myCar.doUpdate();
		}
	}


}
