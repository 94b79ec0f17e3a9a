/*
 * Stand-in for AndEngine (no registry serves it): a sound from the assets. The audio device is
 * not rebuilt, so play() logs the sound's asset name instead.
 */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", this.mAssetPath);
	}
}
