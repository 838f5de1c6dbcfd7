/*
 * Exercises the menus reached from the start screen. It checks that the loading background gives
 * way to the start buttons in full screen, and that the sound switch is saved and gates the
 * sounds. It also covers the game-type screen and Downtown's block, the level selector's pages and
 * locks, the swallowed back key, and the single-stick fallback when multitouch is missing.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.File;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MenusTest extends GameTestBase {
	@Test
	public void startShowsLoadingThenStartScreen() {
		// Built directly instead of through start(), so the loading screen can be seen before any
		// time passes.
		game = Robolectric.buildActivity(Game.class).setup().get();
		assertSame(game.loadingScreen, scene().getBackground().getSprite().getTextureRegion());
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// 1.1 seconds is enough for the general background, though start() waits 2.1 seconds for
		// the Play button.
		idle(1.1);
		assertSame(game.generalBackground, scene().getBackground().getSprite().getTextureRegion());
		for (TextureRegion button : new TextureRegion[] { game.playTextureRegion, game.leaderboardTextureRegion,
				game.achievementsTextureRegion, game.soundTextureRegion }) {
			assertNotNull(find(scene(), button));
		}
	}

	@Test
	public void soundSwitchIsSavedAndGatesTheSounds() {
		start();
		// The wrench sound is expected to be played from a file in the cache directory.
		String wrench = new File(game.getCacheDir(), "wrench.wav").getPath();
		// Sound starts off, shown by tile 1; switching it on shows tile 0.
		assertEquals(1, game.soundTextureRegion.getCurrentTileIndex());
		tap(scene(), game.playTextureRegion);
		// With sound off, tapping Play plays no wrench sound.
		assertFalse(shadowOf(game.getEngine().getSoundManager().getSoundPool()).wasPathPlayed(wrench));
		tap(scene(), game.backTextureRegion);
		tap(scene(), game.soundTextureRegion);
		assertTrue(Game.hasSound);
		assertTrue(game.sm.settings.getBoolean("hasSound", false));
		assertEquals(0, game.soundTextureRegion.getCurrentTileIndex());
		idle(1);
		tap(scene(), game.playTextureRegion);
		assertTrue(shadowOf(game.getEngine().getSoundManager().getSoundPool()).wasPathPlayed(wrench));
	}

	@Test
	public void playShowsGameTypesAndDowntownWithoutTheBonusShowsTheBlock() {
		start();
		tap(scene(), game.playTextureRegion);
		assertNotNull(find(scene(), game.parkingLotTextureRegion));
		tap(scene(), game.backTextureRegion);
		idle(1);
		tap(scene(), game.playTextureRegion);
		tap(scene(), game.bonusTextureRegion);
		Scene block = scene().getChildScene();
		assertNotNull(find(block, game.bonusBlockTextureRegion));
		tap(block, game.closeTextureRegion);
		assertFalse(scene().hasChildScene());
		assertNotNull(find(scene(), game.parkingLotTextureRegion));
	}

	@Test
	public void levelSelectorOpensSavedProgressPagesAndStartsOpenLevels() {
		start();
		// Progress is saved before the selector opens, so the selector opens on the page holding
		// level 14.
		game.sm.settings.edit().putInt("currentLevel", 14).commit();
		tap(scene(), game.playTextureRegion);
		tap(scene(), game.parkingLotTextureRegion);
		LevelSelector selector = game.sm.ls;
		// levels[1].get(1) is level 14, so page 2 starts at 13 and each page holds 12 levels.
		assertEquals(2, selector.currentPage);
		// Gives the page 1.6 seconds to slide into place before the locks are read.
		idle(1.6);
		assertFalse(selector.levels[1].get(1).isLocked);
		assertTrue(selector.levels[1].get(2).isLocked);
		tap(selector.levels[1].get(2).level);
		// Tapping a locked level leaves the selector on screen.
		assertSame(game.sm.levelScene, scene());
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// A hand-built single-pointer swipe: five events 25 ms apart move x from 10 to 250 at
			// y 80. These are raw view pixels, not scaled as touch() scales them.
			game.dispatchTouchEvent(MotionEvent.obtain(down, down + 25 * i, action, 10 + 60 * i, 80, 0));
		}
		// A rightward swipe goes back to page 1.
		assertEquals(1, selector.currentPage);
		idle(1.6);
		// Pages sit 720 scene pixels apart. After the slide, page 1's first level is on screen at
		// a positive x.
		assertEquals(selector.levels[1].get(0).level.getX() - 720, selector.levels[0].get(0).level.getX(), 0.01);
		assertTrue(selector.levels[0].get(0).level.getX() > 0);
		tap(scene(), game.backTextureRegion);
		tap(scene(), game.parkingLotTextureRegion);
		idle(1.6);
		tap(game.sm.ls.levels[1].get(1).level);
		assertEquals(14, game.sm.currentLevel);
		assertSame(game.sm.loadLevelScene, scene());
	}

	@Test
	public void backKeyIsSwallowed() {
		start();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Both the down and the up of Back are sent; neither may start the activity finishing.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
	}

	@Test
	public void withoutMultiTouchTheGameSaysSoAndOneStickDrives() {
		// Set before the game starts, so it is in place whenever the game checks it.
		setMultiTouch(false);
		startLevel(1);
		assertEquals("Sorry your Android Version does NOT support MultiTouch going to Single Control.", ShadowToast.getTextOfLatestToast());
		float[] up = stick(game.sm.directionControl, 0, -0.9f);
		touch(MotionEvent.ACTION_DOWN, up);
		idle(1);
		// With one stick, the direction control alone drives: pushing it up moves the car above y
		// 260.
		assertTrue(game.car.bodyShape.getY() < 260);
	}
}
