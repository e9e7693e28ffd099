// Stand-in for the ad service's banner view, which is not served here: an empty View that
// takes the calls Bateria makes and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * This stub ignores the ID and accepts repeated calls, while the real AdView keeps it and
	 * throws IllegalStateException when it is set a second time.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdSize(AdSize adSize) {}

	public void loadAd(AdRequest adRequest) {}

	public void pause() {}

	public void resume() {}

	public void destroy() {}
}
