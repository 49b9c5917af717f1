// Stand-in for the RevMob SDK's session: no ad network is reached here, so its banner stays
// empty and its fullscreen ad shows nothing.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public final class RevMob {
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	/**
	 * The listener is ignored here, so no callback ever runs, unlike the SDK.
	 */
	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		return new RevMobBanner(activity);
	}

	public void showFullscreen(Activity activity) {
	}
}
