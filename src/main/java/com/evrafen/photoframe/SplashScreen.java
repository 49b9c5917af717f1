/*
 * Shows a title-less splash layout for 3 seconds and resets the shared image state in GalleryImage
 * and PhotoFrames, then opens LandingScreen.
 */
package com.evrafen.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.evrafen.moresdk.PZYAppPromoSDK;

public class SplashScreen extends Activity {
	public static PZYAppPromoSDK moreapps;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splashscreen);
		moreapps = new PZYAppPromoSDK(this, "YOUR_APP_PROMO_KEY","com.evrafen.photoframe");

		GalleryImage.currentImage = null;
		GalleryImage.splashscreen = true;
		GalleryImage.fra_img=null;
		PhotoFrames.fra_img=null;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			public void run() {

				// Finishing the splash removes it from the back stack, so Back from LandingScreen
				// does not return to it.
				SplashScreen.this.finish();
				Intent intent = new Intent(SplashScreen.this,
						LandingScreen.class);
				SplashScreen.this.startActivity(intent);

			}

		}, 3000);

	}

}
