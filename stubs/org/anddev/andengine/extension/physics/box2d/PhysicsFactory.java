/*
 * Stand-in for AndEngine's Box2D extension (no registry serves it): makes libGDX Box2D fixture
 * definitions and bodies for shapes, each body at its shape's centre with its scaled size, 32
 * pixels a metre.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Unlike AndEngine's factory, no body here takes an angle from its shape's rotation; each is
 * created unrotated.
 */
public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pShape.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	/** A static edge between the line's two ends. */
	public static Body createLineBody(final PhysicsWorld pPhysicsWorld, final Line pLine, final FixtureDef pFixtureDef) {
		final EdgeShape edge = new EdgeShape();
		final float halfX = pLine.getWidth() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfY = pLine.getHeight() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		edge.set(-halfX, -halfY, halfX, halfY);
		return createBody(pPhysicsWorld, pLine, BodyType.StaticBody, pFixtureDef, edge);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final com.badlogic.gdx.physics.box2d.Shape pBox2DShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + pShape.getRotationCenterX()) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pShape.getY() + pShape.getRotationCenterY()) / PIXEL_TO_METER_RATIO_DEFAULT);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		pBox2DShape.dispose();
		return body;
	}
}
