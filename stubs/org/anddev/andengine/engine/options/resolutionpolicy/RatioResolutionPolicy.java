/*
 * Stand-in for AndEngine (no registry serves it): the renderer's aspect ratio. The renderer is not
 * rebuilt, so nothing reads it.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
