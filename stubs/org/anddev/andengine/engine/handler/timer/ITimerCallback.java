/*
 * Stand-in for AndEngine (no registry serves it): what a timer calls when its time has passed.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
