/*
 * Stand-in for AndEngine (no registry serves it): it would upload textures to the renderer, which
 * is not rebuilt; textures hold no pixels to upload.
 */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture... pTextures) {
	}
}
