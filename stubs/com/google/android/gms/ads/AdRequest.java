// Stand-in for Google Mobile Ads' AdRequest: no ad network is reached here, so every request
// fails as the SDK's does offline: later, on the main thread, to the listener set by then.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	interface Ad {
		AdListener getAdListener();
	}

	void failLater(final Ad ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (ad.getAdListener() != null) {
					ad.getAdListener().onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
