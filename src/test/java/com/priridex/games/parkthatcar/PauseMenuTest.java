/*
 * Checks the pause menu that the menu key opens. It shows the panel, hides the HUD, and freezes
 * the clock, the player's car and the moving cars until a second press resumes them. Pausing the
 * activity opens the menu too. Outside a level the key changes nothing, and the menu's sound,
 * retry and home buttons work.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

public class PauseMenuTest extends GameTestBase {
	@Test
	public void menuStopsClockSticksAndMovingCarsAndResumesThem() {
		// Level 9 has moving cars to watch.
		startLevel(9);
		Car moving = game.myLevel.movingCars.get(0);
		menuKey();
		// Gives the menu 0.6 seconds to finish opening.
		idle(0.6);
		assertNotNull(find(scene().getChildScene(), game.menuPanelTextureRegion));
		assertFalse(game.myHud.isVisible());
		String clock = game.sm.clock.getText();
		float carY = game.car.bodyShape.getY();
		float movingX = moving.bodyShape.getX();
		gas(-0.9f);
		idle(2);
		assertEquals(clock, game.sm.clock.getText());
		// Gas is held for 2 paused seconds; the car may drift half a pixel and the moving car one
		// pixel.
		assertEquals(carY, game.car.bodyShape.getY(), 0.5);
		assertEquals(movingX, moving.bodyShape.getX(), 1);
		menuKey();
		// The HUD shows again at once, before the menu finishes closing.
		assertTrue(game.myHud.isVisible());
		idle(0.6);
		assertFalse(scene().hasChildScene());
		idle(1);
		assertNotEquals(clock, game.sm.clock.getText());
		// One second of play with the gas still held moves the car more than 10 pixels up and the
		// moving car more than 10 left.
		assertTrue(game.car.bodyShape.getY() < carY - 10);
		assertTrue(moving.bodyShape.getX() < movingX - 10);
		touch(MotionEvent.ACTION_UP, 0, 0);
		controller.pause();
		controller.resume();
		// Pausing and resuming the activity brings up the pause menu by itself.
		Scene menu = scene().getChildScene();
		assertNotNull(find(menu, game.menuPanelTextureRegion));
		idle(0.6);
		tap(menu, game.closeTextureRegion);
		idle(0.6);
		assertFalse(scene().hasChildScene());
	}

	@Test
	public void menuKeyOutsideALevelChangesNothingAndTheMenusButtonsWork() {
		start();
		Scene startScene = scene();
		menuKey();
		idle(0.6);
		assertSame(startScene, scene());
		assertFalse(scene().hasChildScene());
		game.sm.loadLevel(2);
		Scene level = scene();
		menuKey();
		idle(0.6);
		tap(scene().getChildScene(), game.soundTextureRegion);
		assertTrue(Game.hasSound);
		assertTrue(game.sm.settings.getBoolean("hasSound", false));
		tap(scene().getChildScene(), game.retryTextureRegion);
		assertNotSame(level, scene());
		assertEquals(2, game.sm.currentLevel);
		assertFalse(game.sm.isMenu);
		menuKey();
		idle(0.6);
		tap(scene().getChildScene(), game.homeTextureRegion);
		startScene = scene();
		assertNotNull(find(startScene, game.playTextureRegion));
		menuKey();
		idle(0.6);
		assertSame(startScene, scene());
		assertFalse(scene().hasChildScene());
		assertFalse(game.myHud.isVisible());
	}
}
