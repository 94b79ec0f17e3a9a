/*
 * Stand-in for AndEngine's Box2D extension (no registry serves it): hands on to libGDX's real
 * Box2D World. After each step every connector puts its shape at its body.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	protected final World mWorld;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.step(pSecondsElapsed);
	}

	protected void step(final float pTimeStep) {
		this.mWorld.step(pTimeStep, this.mVelocityIterations, this.mPositionIterations);
		for(int i = 0; i < this.mPhysicsConnectorManager.size(); i++) {
			this.mPhysicsConnectorManager.get(i).onUpdate(pTimeStep);
		}
	}

	/** Bodies, joints and connectors stay: the match goes on after a goal. */
	public void reset() {
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	public void destroyBody(final Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	public Joint createJoint(final JointDef pJointDef) {
		return this.mWorld.createJoint(pJointDef);
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.mPhysicsConnectorManager;
	}
}
