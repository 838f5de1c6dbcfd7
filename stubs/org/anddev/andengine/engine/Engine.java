// Stand-in for the engine's Engine. While started it ticks at a fixed rate on the main thread's
// Handler, updating its own handlers, the scene and the camera's HUD; it takes the view's touches
// in scene coordinates and offers each pointer's touch to the HUD, then to the scene. Nothing is
// drawn.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable, View.OnTouchListener {
	private static final long TICK_MILLIS = 20;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private MultiTouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mNextTick;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	/**
	 * Null when the options did not ask for sound, where the engine's getter throws
	 * IllegalStateException instead.
	 */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void setTouchController(MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mNextTick = SystemClock.uptimeMillis() + TICK_MILLIS;
			mHandler.postAtTime(this, mNextTick);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		mNextTick += TICK_MILLIS;
		mHandler.postAtTime(this, mNextTick);
		// Always passes 0.02 seconds, and ticks the Handler runs late come back to back to catch
		// up, where the engine's own update thread passes the time it measured since the last
		// tick.
		onUpdate(TICK_MILLIS / 1000f);
	}

	protected void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/** Takes a view's touch; only the first pointer unless a multi-touch controller is set. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		boolean handled = false;
		int pointerCount = mTouchController == null ? 1 : pEvent.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			int action = pEvent.getActionMasked();
			if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
				action = i != pEvent.getActionIndex() ? TouchEvent.ACTION_MOVE
						: action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : TouchEvent.ACTION_UP;
			}
			TouchEvent touchEvent = new TouchEvent(action, pEvent.getPointerId(i), pEvent.getX(i) * mCamera.getWidth() / pView.getWidth(),
					pEvent.getY(i) * mCamera.getHeight() / pView.getHeight());
			HUD hud = mCamera.getHUD();
			handled |= hud != null && hud.onSceneTouchEvent(touchEvent) || mScene != null && mScene.onSceneTouchEvent(touchEvent);
		}
		return handled;
	}
}
