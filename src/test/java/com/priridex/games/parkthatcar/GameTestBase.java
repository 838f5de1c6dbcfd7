package com.priridex.games.parkthatcar;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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

/** Starts the game as Android does and plays it through its view, in scene coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	Game game;

	@Before
	public void multiTouch() {
		setMultiTouch(true);
	}

	static void setMultiTouch(boolean supported) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, supported);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, supported);
	}

	Game start() {
		game = Robolectric.buildActivity(Game.class).setup().get();
		idle(1.1);
		return game;
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	Scene scene() {
		return game.getEngine().getScene();
	}

	View view() {
		return ((ViewGroup) game.adView.getParent()).getChildAt(0);
	}

	/** Sends a touch of one or more pointers, at scene points x0, y0, x1, y1, ... */
	void touch(int action, float... points) {
		View view = view();
		int count = points.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[2 * i] * view.getWidth() / 720;
			coords[i].y = points[2 * i + 1] * view.getHeight() / 480;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.04);
	}

	void tap(Shape shape) {
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/** The first sprite drawn from the region in the scene's layers, or null. */
	static Sprite find(Scene scene, TextureRegion region) {
		for (ILayer layer : new ILayer[] { scene.getBottomLayer(), scene.getTopLayer() }) {
			for (int i = 0; i < layer.getEntityCount(); i++) {
				Shape entity = layer.getEntity(i);
				if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
					return (Sprite) entity;
				}
			}
		}
		return null;
	}

	/** The scene point that sets a stick to x, y (each -1 to 1); the sticks are scaled by 1.2. */
	static float[] stick(MyControl control, float x, float y) {
		Sprite base = control.getControlBase();
		return new float[] { base.getX() + base.getWidth() / 2 * (1 + 1.2f * x), base.getY() + base.getHeight() / 2 * (1 + 1.2f * y) };
	}

	void startLevel(int level) {
		start();
		game.sm.loadLevel(level);
		idle(0.1);
	}
}
