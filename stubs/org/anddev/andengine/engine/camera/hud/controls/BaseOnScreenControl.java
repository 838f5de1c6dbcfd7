// Stand-in for the engine's BaseOnScreenControl: a HUD holding a stick's base and knob. The stick
// belongs to the finger that went down on its base while it was free. That finger's touches on
// the base set the knob to the touch's offset from the base's centre over half the base's size
// (-1 to 1 on each axis, y down), its moves off the base recentre the knob, and its lift or a
// cancel anywhere recentres it and frees the stick; other fingers' touches leave it alone. The
// listener hears the value every time between updates.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends HUD {
	private static final int INVALID_POINTER_ID = -1;

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private float mControlValueX;
	private float mControlValueY;
	private int mPointerID = INVALID_POINTER_ID;

	public BaseOnScreenControl(float pX, float pY, Camera pCamera, TextureRegion pControlBaseTextureRegion, TextureRegion pControlKnobTextureRegion, float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (mPointerID == INVALID_POINTER_ID && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mPointerID = pSceneTouchEvent.getPointerID();
				}
				if (pSceneTouchEvent.getPointerID() != mPointerID) {
					return false;
				}
				float halfWidth = getWidth() / 2;
				float halfHeight = getHeight() / 2;
				return onPointerTouch(pSceneTouchEvent, bound((pTouchAreaLocalX - halfWidth) / halfWidth), bound((pTouchAreaLocalY - halfHeight) / halfHeight));
			}
		};
		mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion);
		onUpdateControlKnob(0, 0);
		getTopLayer().addEntity(mControlBase);
		getTopLayer().addEntity(mControlKnob);
		registerTouchArea(mControlBase);
		registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mControlValueX, mControlValueY);
			}
		}));
	}

	/** After the child scene and the base, takes the stick's finger anywhere else. */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		return super.onSceneTouchEvent(pSceneTouchEvent) || pSceneTouchEvent.getPointerID() == mPointerID && onPointerTouch(pSceneTouchEvent, 0, 0);
	}

	/** Frees the stick and recentres the knob on its finger's lift or cancel, else sets the knob. */
	private boolean onPointerTouch(TouchEvent pSceneTouchEvent, float pRelativeX, float pRelativeY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
			mPointerID = INVALID_POINTER_ID;
			onUpdateControlKnob(0, 0);
		} else {
			onUpdateControlKnob(pRelativeX, pRelativeY);
		}
		return true;
	}

	/**
	 * Clamps each axis on its own, so a corner gives 1,1, where the engine's analog control keeps
	 * the knob within the base's circle.
	 */
	private static float bound(float pValue) {
		return Math.max(-1, Math.min(1, pValue));
	}

	public Sprite getControlBase() {
		return mControlBase;
	}

	public Sprite getControlKnob() {
		return mControlKnob;
	}

	protected void onUpdateControlKnob(float pRelativeX, float pRelativeY) {
		mControlValueX = pRelativeX;
		mControlValueY = pRelativeY;
		mControlKnob.setPosition(mControlBase.getX() + mControlBase.getWidth() / 2 * (1 + pRelativeX) - mControlKnob.getWidth() / 2,
				mControlBase.getY() + mControlBase.getHeight() / 2 * (1 + pRelativeY) - mControlKnob.getHeight() / 2);
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
