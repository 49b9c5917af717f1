// Stand-in for the maker's app-promo SDK: it promotes other apps over a network that is not
// reached here, so it does nothing.
package com.evrafen.moresdk;

import android.content.Context;

public class PZYAppPromoSDK {
	public PZYAppPromoSDK(Context context, String appKey, String packageName) {
	}
}
