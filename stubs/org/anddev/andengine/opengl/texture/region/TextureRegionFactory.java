/*
 * Stand-in for AndEngine (no registry serves it): makes regions of the assets' real image sizes,
 * read under a base path.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Unlike AndEngine, regions here add no image source to the texture; only the asset's bounds are
 * read.
 */
public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// AndEngine logs a failed read and goes on; this stub throws instead.
			throw new IllegalArgumentException("Cannot read " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
