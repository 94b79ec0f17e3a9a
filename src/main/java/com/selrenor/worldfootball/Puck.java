/*
 * Creates a sprite at a caller-given position whose size is fixed at 64 by 64.
 */
package com.selrenor.worldfootball;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Puck extends Sprite{
	/**
	 * These static sizes, not the texture region's own size, set every puck's width and height.
	 */
	private static float xsize = 64;
	private static float ysize = 64;
	
	public Puck( float pX, float pY,  TextureRegion pTextureRegion)
	{ 
	    super(pX, pY, xsize, ysize, pTextureRegion);          
	}

}
