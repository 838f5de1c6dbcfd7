// Stand-in for the engine's Scene: layers of shapes, update handlers, touch areas (topmost
// first), a background, and a child scene that gets touches and updates first while this scene
// goes on updating.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private Scene mParentScene;
	private Scene mChildScene;
	private SpriteBackground mBackground;
	private boolean mVisible = true;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public ILayer getBottomLayer() {
		return mLayers[0];
	}

	public ILayer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setChildScene(Scene pChildScene) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/** Removes this scene's child and leaves its own parent. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	public SpriteBackground getBackground() {
		return mBackground;
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	/** Nothing is drawn, so there is no background to switch off. */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void onUpdate(float pSecondsElapsed) {
		Scene childScene = mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : mLayers) {
			for (Shape entity : layer.mEntities) {
				entity.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Offers the touch to the child scene, then to the touch areas under it; true if one took it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		ArrayList<Shape> touchAreas = new ArrayList<Shape>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Shape area = touchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}

	private static class Layer implements ILayer {
		final ArrayList<Shape> mEntities = new ArrayList<Shape>();

		public void addEntity(Shape pEntity) {
			mEntities.add(pEntity);
		}

		public int getEntityCount() {
			return mEntities.size();
		}

		public Shape getEntity(int pIndex) {
			return mEntities.get(pIndex);
		}

		public void clear() {
			mEntities.clear();
		}
	}
}
