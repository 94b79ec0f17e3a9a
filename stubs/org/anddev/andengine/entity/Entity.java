/*
 * Stand-in for AndEngine (no registry serves it): a thing in the scene with a position, user data
 * and children, drawn by no renderer.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {
	protected float mX;
	protected float mY;
	private Object mUserData;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}

	/**
	 * With no children this throws IndexOutOfBoundsException, while AndEngine returns null for an
	 * entity that never had children.
	 */
	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}
}
