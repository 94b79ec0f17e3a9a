package com.selrenor.worldfootball;

import org.anddev.andengine.entity.primitive.Rectangle;

public class RightGate extends Rectangle{
	
	/**
	 * Third and fourth arguments are width and height, passed straight to Rectangle, not a second
	 * corner.
	 */
	public RightGate( float pX, float pY ,  float pXX, float pYY)
	{
	    super(pX, pY, pXX, pYY);        
	}	
	
}
