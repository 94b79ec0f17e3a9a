/*
 * Stand-in for AndEngine (no registry serves it): a texture that the renderer would fill; it holds
 * no pixels.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
