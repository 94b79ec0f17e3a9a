/*
 * Stand-in for AndEngine (no registry serves it): how the engine is set up.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;

	/** Full screen and the resolution policy are the renderer's, which is not rebuilt. */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	/** Sounds are always on: the audio device is a stand-in. */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
