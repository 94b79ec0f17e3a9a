/*
 * Stand-in for AndEngine's Box2D extension (no registry serves it): a physics world that steps in
 * fixed steps of 1 / stepsPerSecond, as many as the elapsed time holds.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while(this.mSecondsElapsedAccumulator >= this.mTimeStep) {
			this.step(this.mTimeStep);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
		}
	}
}
