/*
 * Plays through the level flow. It checks that all 48 levels load, that winning saves progress
 * under currentLevel or currentLevel2 and shows the score, and that next, retry and home work. It
 * also covers the time-out and crash bubbles, and the bonus block and ad banner that depend on
 * owning the bonus.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class LevelsTest extends GameTestBase {
	@Test
	public void everyLevelLoadsWithStartAndGoalAndTheCarTakesNoHitAtFirst() {
		start();
		// Levels past 24 need the bonus, so it is bought before all 48 are loaded.
		buyBonus();
		for (int level = 1; level <= 48; level++) {
			game.sm.loadLevel(level);
			assertNotNull("start of " + level, game.myLevel.startPos);
			assertNotNull("goal of " + level, game.myLevel.goalPos);
			idle(1);
			// A second with no input must cost no life, so no level may start the car touching
			// anything it can hit.
			assertEquals("life in " + level, 100, game.car.life);
		}
	}

	@Test
	public void levelOneIsWonByHoldingTheGasThenNextRetryAndHome() {
		startLevel(1);
		gas(-0.9f);
		// Three seconds of forward gas carry the car into level one's goal.
		idle(3);
		Scene winner = scene();
		assertNotSame(game.sm.loadLevelScene, winner);
		ILayer layer = winner.getTopLayer();
		// The last entity on the winner scene's top layer is the score text, built from the same
		// clock and life that score() reads.
		assertEquals("Score: " + score(), ((Text) layer.getEntity(layer.getEntityCount() - 1)).getText());
		// Progress is saved at once: beating level 1 stores 2.
		assertEquals(2, game.sm.settings.getInt("currentLevel", 1));
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// Lifts the finger still held down from gas before the taps that follow.
		touch(MotionEvent.ACTION_UP, 0, 0);
		tap(winner, game.retryTextureRegion);
		assertEquals(1, game.sm.currentLevel);
		assertSame(game.sm.loadLevelScene, scene());
		// After a retry the HUD's top layer holds 3 entities again.
		assertEquals(3, game.myHud.getTopLayer().getEntityCount());
		win();
		tap(scene(), game.nextTextureRegion);
		assertEquals(2, game.sm.currentLevel);
		assertSame(game.sm.loadLevelScene, scene());
		win();
		assertEquals(3, game.sm.settings.getInt("currentLevel", 1));
		tap(scene(), game.homeTextureRegion);
		assertNotNull(find(scene(), game.playTextureRegion));
	}

	@Test
	public void aBonusLevelRaisesCurrentLevel2() {
		start();
		buyBonus();
		tap(scene(), game.bonusTextureRegion);
		// levels[0] is the selector's first page; with the bonus, its first entry is level 25.
		tap(game.sm.ls.levels[0].get(0).level);
		assertEquals(25, game.sm.currentLevel);
		win();
		// Bonus levels keep their own key, which defaults to 25, and leave currentLevel at 1.
		assertEquals(26, game.sm.settings.getInt("currentLevel2", 25));
		assertEquals(1, game.sm.settings.getInt("currentLevel", 1));
	}

	@Test
	public void timeOutShowsTheSlowBubbleAndCrashingOutTheCrashBubble() {
		startLevel(1);
		// The clock starts at 2:00, as the check after retry shows, so 120 seconds run it out.
		idle(120);
		Scene bubble = scene().getChildScene();
		assertNotNull(find(bubble, game.slowTextureRegion));
		assertNotNull(find(bubble, game.homeTextureRegion));
		assertTrue(game.grandmaA.isUnlocked);
		assertFalse(game.crashA.isUnlocked);
		idle(2);
		// The time-out bubble stays in place through the extra 2 seconds.
		assertSame(bubble, scene().getChildScene());
		tap(bubble, game.retryTextureRegion);
		assertEquals("2:00", game.sm.clock.getText());
		// Alternates forward and back every 1.5 seconds, up to 12 times, until life reaches 0.
		// Each crash costs 20, so five hits end the car.
		for (int i = 0; i < 12 && game.car.life > 0; i++) {
			gas(i % 2 == 0 ? 0.5f : -0.3f);
			idle(1.5);
			touch(MotionEvent.ACTION_UP, 0, 0);
		}
		idle(1);
		assertNotNull(find(scene().getChildScene(), game.crashBubbleTextureRegion));
		assertTrue(game.crashA.isUnlocked);
		tap(scene().getChildScene(), game.homeTextureRegion);
		assertNotNull(find(scene(), game.playTextureRegion));
	}

	@Test
	public void withoutTheBonusLevelFiveShowsTheBlockAndSoDoesNextAfterTwentyFour() {
		startLevel(5);
		win();
		assertNotNull(find(scene().getChildScene(), game.bonusBlockTextureRegion));
		game.sm.loadLevel(24);
		win();
		// Winning level 24 without the bonus shows no block at once; only Next leads to it.
		assertFalse(scene().hasChildScene());
		tap(scene(), game.nextTextureRegion);
		assertNotNull(find(scene().getChildScene(), game.bonusBlockTextureRegion));
	}

	@Test
	public void withTheBonusNextAfterLevel48GoesHomeAndNoBannerShows() {
		start();
		buyBonus();
		game.sm.loadLevel(48);
		win();
		assertFalse(scene().hasChildScene());
		// With the bonus the banner is hidden on the winner screen, where level one's win without
		// the bonus shows it.
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		tap(scene(), game.nextTextureRegion);
		// Next after the last level returns to the start screen.
		assertNotNull(find(scene(), game.playTextureRegion));
	}
}
