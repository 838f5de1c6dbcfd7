/*
 * Base for the game's Robolectric tests. Each test starts Game through an ActivityController,
 * advances simulated time on the main looper with idle, and drives play by dispatching touches and
 * keys. Touches are given in the game's 720×480 scene coordinates. resetStandIns runs before every
 * test and restores multitouch support, an unpaying market, and empty achievement, score and
 * dashboard records, which are static and would otherwise carry over between tests. The helpers
 * find sprites by texture region, turn stick positions into touch points, move the car's physics
 * bodies directly, and buy the bonus through the menus.
 */
package com.priridex.games.parkthatcar;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.MarketBillingService;
import com.badlogic.gdx.physics.box2d.Body;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.time.Duration;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does and plays it through its view, in scene coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Set by start; tests use it to pause and resume the activity.
	 */
	ActivityController<Game> controller;
	Game game;

	@Before
	public void resetStandIns() {
		setMultiTouch(true);
		MarketBillingService.setUserPays(false);
		// These records are static fields, so tests would see earlier tests' unlocks, scores and
		// opened dashboards without this clearing.
		Achievement.unlocked.clear();
		Score.best.clear();
		Dashboard.opened = null;
	}

	static void setMultiTouch(boolean supported) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Both multitouch flags are always set together, so the game sees either full distinct
		// multitouch or none.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, supported);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, supported);
	}

	/** Starts the game and waits until the start screen's Play button has dropped into place. */
	void start() {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// The tests rely on 2.1 seconds of simulated time being enough for the loading screen and
		// the button's drop.
		idle(2.1);
	}

	void startLevel(int level) {
		start();
		game.sm.loadLevel(level);
		idle(0.1);
	}

	static void idle(double seconds) {
		// Rounds to whole milliseconds, so 0.04 gives 40 ms, and runs every main-looper task that
		// falls due within that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	Scene scene() {
		return game.getEngine().getScene();
	}

	/** Sends a touch of one or more pointers at scene points x0, y0, x1, y1, ... */
	void touch(int action, float... points) {
		// Relies on the game's drawing view being the first child of the layout that also holds
		// the ad view.
		View view = ((ViewGroup) game.adView.getParent()).getChildAt(0);
		// Points come in x, y pairs; an odd trailing value is dropped by the integer division.
		int count = points.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow argument order, so a second pair becomes pointer 1, as a
			// pointer-down with index 1 expects.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Scales scene coordinates to view pixels: on a 1440×960 view, scene point 360, 240
			// becomes 720, 480.
			coords[i].x = points[2 * i] * view.getWidth() / 720;
			coords[i].y = points[2 * i + 1] * view.getHeight() / 480;
		}
		long now = SystemClock.uptimeMillis();
		// All pointers travel in one event with equal down and event times; x and y precision are
		// 1 and the other fields 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(Shape shape) {
		// Aims at the shape's centre from its top-left position and size. A 100×50 shape at 200,
		// 100 is tapped at 250, 125; rotation and scale are ignored.
		float x = shape.getX() + shape.getWidth() / 2;
		float y = shape.getY() + shape.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.04);
	}

	/** Taps the first sprite drawn from the region in the scene. */
	void tap(Scene scene, TextureRegion region) {
		tap(find(scene, region));
	}

	static Sprite find(Scene scene, TextureRegion region) {
		// Searches only the direct entities of the bottom and then the top layer. A sprite held in
		// a child scene is found only when that child scene is the one passed.
		for (ILayer layer : new ILayer[] { scene.getBottomLayer(), scene.getTopLayer() }) {
			for (int i = 0; i < layer.getEntityCount(); i++) {
				Shape entity = layer.getEntity(i);
				if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
					return (Sprite) entity;
				}
			}
		}
		// Regions are compared by identity, so null means no sprite uses that exact region
		// instance.
		return null;
	}

	/** The scene point that sets a stick to x, y (each -1 to 1); the stick bases are scaled by 1.2. */
	static float[] stick(MyControl control, float x, float y) {
		Sprite base = control.getControlBase();
		// A value of 0 gives the base centre, and ±1 reaches 1.2 half-widths out. With a base 100
		// wide at x 20, x = 1 gives 20 + 50 × 2.2 = 130.
		return new float[] { base.getX() + base.getWidth() / 2 * (1 + 1.2f * x), base.getY() + base.getHeight() / 2 * (1 + 1.2f * y) };
	}

	/** Holds the gas stick (y up is forward) with one finger. */
	void gas(float y) {
		// Negative y is forward because scene y grows downward; the tests pass -0.9 to drive
		// forward.
		float[] point = stick(game.sm.speedControl, 0, y);
		// Only pressed here, never released; tests end the hold with their own ACTION_UP touch.
		touch(MotionEvent.ACTION_DOWN, point);
	}

	void menuKey() {
		// Only the key-down is sent; the pause tests toggle the menu with this alone.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	/** Moves the player's car, wheels and all, by dx, dy pixels; returns its bodies. */
	Body[] moveCar(float dx, float dy) {
		Car car = game.car;
		Body[] bodies = { car.body, car.leftWheel, car.rightWheel, car.leftrearWheel, car.rightrearWheel };
		for (Body body : bodies) {
			// Pixel offsets are divided by 32 before being added to the physics positions, so dx
			// 64 moves each body by 2. Every body's angle is reset to 0.
			body.setTransform(body.getPosition().add(dx / 32, dy / 32), 0);
		}
		return bodies;
	}

	/** Moves the player's car onto the middle of the goal and waits for a clock tick. */
	void win() {
		Car car = game.car;
		Level level = game.myLevel;
		// Puts the car shape's centre on the goal's centre. A goal at x 300, 60 wide, and a car at
		// x 320, 40 wide, give 300 + 30 - 320 - 20 = -10.
		moveCar(level.goalPos.x + level.goalWidth / 2f - car.bodyShape.getX() - car.bodyShape.getWidth() / 2,
				level.goalPos.y + level.goalHeight / 2f - car.bodyShape.getY() - car.bodyShape.getHeight() / 2);
		// Waits 1.1 seconds, more than a full second, so a whole clock tick passes with the car on
		// the goal.
		idle(1.1);
	}

	/** The score for the time on the clock and the car's life, as the winning tick counts it. */
	int score() {
		String[] clock = game.sm.clock.getText().split(":");
		// Splits the clock text, for example "1:45" into 1 and 45, and passes both with the car's
		// life to calcScore.
		return game.sm.calcScore(Integer.parseInt(clock[0]), Integer.parseInt(clock[1]), game.car.life);
	}

	/** Buys the bonus as a user does: Play, Downtown, Upgrade, the market sells, Close. */
	Inter buyBonus() {
		// Set before the taps so the market reports a purchase when Upgrade reaches it.
		MarketBillingService.setUserPays(true);
		tap(scene(), game.playTextureRegion);
		tap(scene(), game.bonusTextureRegion);
		tap(scene().getChildScene(), game.upgradeTextureRegion);
		// Robolectric only records started activities, so Inter is built by hand from the Intent
		// that Upgrade fired.
		Inter inter = Robolectric.buildActivity(Inter.class, shadowOf(game).getNextStartedActivity()).setup().get();
		idle(0.1);
		// Close is tapped in the same child scene that held Upgrade.
		tap(scene().getChildScene(), game.closeTextureRegion);
		return inter;
	}
}
