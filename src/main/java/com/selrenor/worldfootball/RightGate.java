package com.selrenor.worldfootball;

import org.anddev.andengine.entity.primitive.Rectangle;

public class RightGate extends Rectangle{
	
	/**
	 * Width and height are passed straight to Rectangle.
	 */
	public RightGate( float pX, float pY ,  float pWidth, float pHeight)
	{
	    super(pX, pY, pWidth, pHeight);        
	}	
	
}
