/*
 * Stand-in for AndEngine's Box2D extension (no registry serves it): keeps a shape at its body,
 * 32 pixels a metre. Shapes here do not rotate.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector implements IUpdateHandler {
	private final Shape mShape;
	private final Body mBody;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
	}

	public Shape getShape() {
		return this.mShape;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Vector2 position = this.mBody.getPosition();
		this.mShape.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getRotationCenterX(),
				position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getRotationCenterY());
	}
}
