/*
 * Stand-in for AndEngine (no registry serves it): a sprite that shows one tile of a tiled region.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	/** Takes the size of one tile. */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	/** Throws IllegalArgumentException for an index past the region's tiles. */
	public void setCurrentTileIndex(final int pTileIndex) {
		if(pTileIndex >= ((TiledTextureRegion) this.mTextureRegion).getTileCount()) {
			throw new IllegalArgumentException("No tile " + pTileIndex);
		}
		this.mCurrentTileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}
}
