/*
 * Stand-in for AndEngine (no registry serves it): an entity with a size and a scale about its
 * centre, which can take touches as a touch area.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	protected final float mWidth;
	protected final float mHeight;
	private float mScale = 1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScale;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getRotationCenterX() {
		return this.mWidth * 0.5f;
	}

	public float getRotationCenterY() {
		return this.mHeight * 0.5f;
	}

	/** Whether the scene point lies on the shape as scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - this.mX - this.getRotationCenterX()) <= this.getWidthScaled() * 0.5f
				&& Math.abs(pY - this.mY - this.getRotationCenterY()) <= this.getHeightScaled() * 0.5f;
	}

	/** A touch area's answer to a touch; true takes it. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
