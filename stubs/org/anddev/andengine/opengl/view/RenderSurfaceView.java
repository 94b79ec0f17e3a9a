/*
 * Stand-in for AndEngine (no registry serves it): the view that the renderer would draw on. It
 * draws nothing; its touches go to the engine's scene, scaled to the camera.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if(this.mEngine == null || this.mEngine.getScene() == null) {
			return false;
		}
		final Camera camera = this.mEngine.getCamera();
		final float x = camera.getMinX() + pEvent.getX() * camera.getWidth() / this.getWidth();
		final float y = camera.getMinY() + pEvent.getY() * camera.getHeight() / this.getHeight();
		return this.mEngine.getScene().onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}
}
