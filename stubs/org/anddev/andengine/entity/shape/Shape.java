// Stand-in for the engine's Shape: position, size, rotation and scale about the centre,
// visibility, shape modifiers and touch. Nothing is drawn, so colour, alpha and blend function
// are taken and dropped.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public class Shape {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mRotation;
	private float mScale = 1;
	private boolean mVisible = true;
	private final ArrayList<MoveModifier> mShapeModifiers = new ArrayList<MoveModifier>();

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setAlpha(float pAlpha) {
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	public void addShapeModifier(MoveModifier pShapeModifier) {
		mShapeModifiers.add(pShapeModifier);
	}

	public void clearShapeModifiers() {
		mShapeModifiers.clear();
	}

	public void onUpdate(float pSecondsElapsed) {
		mShapeModifiers.removeIf(modifier -> modifier.onUpdate(pSecondsElapsed, this));
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		return transform(pX - mWidth / 2, pY - mHeight / 2, mRotation, mScale, mX + mWidth / 2, mY + mHeight / 2);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return transform(pX - mX - mWidth / 2, pY - mY - mHeight / 2, -mRotation, 1 / mScale, mWidth / 2, mHeight / 2);
	}

	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	private static float[] transform(float pX, float pY, float pDegrees, float pScale, float pOffsetX, float pOffsetY) {
		double angle = Math.toRadians(pDegrees);
		float cos = (float) Math.cos(angle) * pScale;
		float sin = (float) Math.sin(angle) * pScale;
		return new float[] { pOffsetX + pX * cos - pY * sin, pOffsetY + pX * sin + pY * cos };
	}
}
