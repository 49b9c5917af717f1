// Stand-in for Google Mobile Ads' InterstitialAd: no ad network is reached here, so none loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements AdRequest.Ad {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		request.failLater(this);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public AdListener getAdListener() {
		return listener;
	}

	/**
	 * Always false here; the SDK's is true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
