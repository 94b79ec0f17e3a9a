/*
 * Stand-in for AndEngine (no registry serves it): the layers of entities, the touch areas and the
 * update handlers of one screen. Touches go to the touch areas front to back, the last registered
 * first, until one takes it; with binding on, the area that took the down keeps the moves.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;

	public Scene(final int pLayerCount) {
		for(int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	/** No renderer draws a background. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	/** Touch areas are always offered front to back. */
	public void setOnAreaTouchTraversalFrontToBack() {
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void registerTouchArea(final Shape pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Shape pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for(int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Shape bound = this.mBoundTouchArea;
		if(pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN && bound != null) {
			if(pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
				this.mBoundTouchArea = null;
			}
			return bound.onAreaTouched(pSceneTouchEvent, x - bound.getX(), y - bound.getY());
		}
		for(int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Shape area = this.mTouchAreas.get(i);
			if(area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				if(this.mTouchAreaBindingEnabled && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}
}
