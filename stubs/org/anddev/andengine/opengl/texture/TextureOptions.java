/*
 * Stand-in for AndEngine (no registry serves it): how a texture is filtered by the renderer,
 * which is not rebuilt.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
