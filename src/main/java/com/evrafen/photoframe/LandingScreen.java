/*
 * Home screen with a camera button that leads to PhotoFrames and a gallery button that leads to
 * GalleryImage, while loading ads. A Google Mobile Ads banner is added to the addpart1 container
 * once it loads, and a RevMob banner replaces it on failure. An interstitial is shown as soon as
 * it loads, with a RevMob fullscreen ad as the fallback. On create and on every resume the screen
 * clears the shared static images in GalleryImage and PhotoFrames, so each visit starts without a
 * prior selection.
 */
package com.evrafen.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class LandingScreen extends Activity implements View.OnClickListener{

	private ImageView gallery,camera;
	private AdView adView;
	RevMobFullscreen fullscreen;
	private InterstitialAd interstitialAd = null;
	RevMobBanner banner;
	RevMob revmob;
	 /**
	  * Container for whichever banner loads, AdMob or RevMob.
	  */
	 LinearLayout adLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landingscreen);
		adLayout = findViewById(R.id.addpart1);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);	
		// Starts the RevMob session used by the fallback banner and fullscreen ads.
		revmob = RevMob.start(this);	
		adView = new AdView(LandingScreen.this);
		adView.setAdSize(AdSize.BANNER);		
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// Initiate a generic request to load it with an ad
		AdRequest bannerRequest = new AdRequest.Builder().build();
		adView.loadAd(bannerRequest);
		adView.setAdListener(new AdListener() {
	          @Override
	          public void onAdLoaded() {	           
	        	  // Removing first keeps a refreshed banner from being added twice; addView throws
	        	  // when the view already has a parent.
	        	  adLayout.removeView(adView);
	              adLayout.addView(adView);	              
	          }
	          @Override
	          public void onAdFailedToLoad(int errorCode) {
	        	  toastOnUiThread("Banner Ad Falied to load");	
	        	  // Detaches the failed banner before the RevMob banner takes its slot.
	        	  adLayout.removeView(adView);
	        	  showBanner();
	            }
	      });
		// full screen ads
		interstitialAd = new InterstitialAd(LandingScreen.this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
	          @Override
	          public void onAdLoaded() {
	        	  // Shows the interstitial the moment it loads, over whatever this screen is
	        	  // displaying.
	        	  if (interstitialAd.isLoaded()) {
	        		  interstitialAd.show();
		            }	  
	          }
	          @Override
	            public void onAdClosed() {
	            
	            }

	            @Override
	            public void onAdFailedToLoad(int errorCode) {	            	
	            	toastOnUiThread("InterstitialAd Falied to load");
	            	// Falls back to a RevMob fullscreen ad when the interstitial cannot load.
	            	if(revmob!=null){
	       			 revmob.showFullscreen(LandingScreen.this);	
	       		}
	            }
	      });
		
		camera = findViewById(R.id.land_camera);
		camera.setOnClickListener(this);
		gallery = findViewById(R.id.land_gallery);
		gallery.setOnClickListener(this);
		// Clears shared state left by earlier edits so the next screen starts empty.
		GalleryImage.currentImage = null;
      	GalleryImage.fra_img=null;
      	PhotoFrames.fra_img=null;
		
	}
	void showBanner()
	{
		
		// revmobListener is a field initializer, so it is already set before onCreate can reach
		// this.
		banner = revmob.createBanner(this, revmobListener);
		// Posted to the UI thread because view changes must happen there and the caller may be an
		// ad listener.
		runOnUiThread(new Runnable() {

	        @Override
	        public void run() {
	        	ViewGroup view = findViewById(R.id.addpart1);
	        	view.addView(banner);
	        }
		});
	   
	}
	void toastOnUiThread(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	RevMobAdsListener revmobListener = new RevMobAdsListener() {
		public void onRevMobSessionIsStarted() {
			toastOnUiThread("RevMob session is started.");
		}

		public void onRevMobSessionNotStarted(String message) {
			toastOnUiThread("RevMob session failed to start.");
		}

		@Override
		public void onRevMobAdReceived() {
			toastOnUiThread("RevMob ad received.");
		}

		@Override
		public void onRevMobAdNotReceived(String message) {
			toastOnUiThread("RevMob ad not received.");
		}

		@Override
		public void onRevMobAdDismiss() {
			toastOnUiThread("Ad dismissed.");
		}

		@Override
		public void onRevMobAdClicked() {
			toastOnUiThread("Ad clicked.");
		}

		@Override
		public void onRevMobAdDisplayed() {
			toastOnUiThread("Ad displayed.");
		}
	};

	@Override
	public void onClick(View v) {
		if(v==gallery){
			GalleryImage.splashscreen = true;
			Intent goto_gallery = new Intent(LandingScreen.this,GalleryImage.class);
			startActivity(goto_gallery);
			
		}else if(v==camera)
    	{
			Intent goto_camera = new Intent(LandingScreen.this,PhotoFrames.class);
			
			startActivity(goto_camera);
			
    	}
	}
	/**
	 * Runs again on return from PhotoFrames or GalleryImage and repeats the static reset from
	 * onCreate, so a finished edit is not reused.
	 */
	public void onResume(){
		super.onResume();
		try {
			
			GalleryImage.currentImage = null;
			GalleryImage.fra_img=null;
			PhotoFrames.fra_img=null;
			
		} catch (Exception e) {
		}
	}

}
