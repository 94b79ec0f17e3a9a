/*
 * Stand-in for the old AdMob SDK (an ad service, not rebuilt): a banner view that layouts inflate.
 * It asks no server and shows no ad; it only logs each request.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad requested");
	}

	/** No ad is ever shown, so the listener is never called. */
	public void setAdListener(AdListener listener) {
	}

	public void stopLoading() {
		Log.i("AdView", "loading stopped");
	}
}
