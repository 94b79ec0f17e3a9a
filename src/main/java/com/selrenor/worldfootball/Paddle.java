/*
 * An animated sprite always sized 128 by 128, whatever the size of the tiled texture region it
 * gets.
 */
package com.selrenor.worldfootball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Paddle extends AnimatedSprite {

	private static float xsize=128;
	private static float ysize=128;
	public Paddle(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
	        super(pX, pY, xsize, ysize, pTiledTextureRegion);
	}	
}
