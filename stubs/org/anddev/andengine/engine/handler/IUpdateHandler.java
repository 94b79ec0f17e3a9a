/*
 * Stand-in for AndEngine (no registry serves it): something that the engine updates each frame.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
