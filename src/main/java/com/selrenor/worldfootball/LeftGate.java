/*
 * A plain rectangle with given position and size, adding nothing to Rectangle.
 */
package com.selrenor.worldfootball;

import org.anddev.andengine.entity.primitive.Rectangle;

public class LeftGate extends Rectangle{


	public LeftGate(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}	
}
