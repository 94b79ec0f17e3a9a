/*
 * Stand-in for AndEngine (no registry serves it): a shape's size and user data.
 */
package org.anddev.andengine.entity.shape;

public interface IShape {
	float getWidth();
	float getHeight();
	Object getUserData();
}
