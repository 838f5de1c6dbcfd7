/*
 * Checks the leaderboard and achievement services through the records that GameTestBase clears
 * before each test. Dashboard.opened names what was opened, and Score.best keeps submitted scores
 * per board id string.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import org.junit.Test;

public class ServiceTest extends GameTestBase {
	@Test
	public void startScreenOpensLeaderboardsAndAchievements() {
		start();
		tap(scene(), game.leaderboardTextureRegion);
		assertEquals("leaderboards", Dashboard.opened);
		tap(scene(), game.achievementsTextureRegion);
		assertEquals("achievements", Dashboard.opened);
	}

	@Test
	public void passingLevelTwelveSubmitsItsScoreOpensItsBoardAndUnlocks() {
		startLevel(12);
		win();
		// Board ids are looked up by level number and turned into strings to key Score.best.
		String board = game.leaderBoardIds[12] + "";
		assertEquals(score(), (long) Score.best.get(board));
		assertTrue(game.beginA.isUnlocked);
		assertTrue(game.perfectionA.isUnlocked);
		// Winning level 12 at full life unlocks beginA and perfectionA but not survivorA.
		assertFalse(game.survivorA.isUnlocked);
		tap(scene(), game.leaderboardTextureRegion);
		assertEquals("leaderboard " + board, Dashboard.opened);
	}

	@Test
	public void finishingWithTwentyLifeUnlocksSurvivor() {
		startLevel(2);
		for (int i = 0; i < 4; i++) {
			// Four hits at 20 each leave 20 life.
			game.car.carHit();
		}
		win();
		assertTrue(game.survivorA.isUnlocked);
		assertFalse(game.perfectionA.isUnlocked);
		assertFalse(game.beginA.isUnlocked);
	}

	@Test
	public void pauseMenuOpensThePlayedLevelsBoard() {
		startLevel(7);
		menuKey();
		idle(0.6);
		tap(scene().getChildScene(), game.leaderboardTextureRegion);
		assertEquals("leaderboard " + game.leaderBoardIds[7], Dashboard.opened);
	}
}
