/*
 * Runs a camera screen that lays an overlay over a live preview and then merges that overlay into
 * the captured shot. The overlay is either a bundled frame or a photo picked from the gallery.
 * Picking goes through two activity results: request 1 loads and resizes a gallery photo, and
 * request 2 reads the index FrameList leaves in its static drawable field; both set the overlay
 * view and the static fra_img. When the camera delivers JPEG bytes, onJpegPictureTaken decodes
 * them, turns them upright and combines them with fra_img. It then hands the result to
 * GalleryImage through its static currentImage, resets the shared selection state and finishes.
 * Banner ads fill a layout strip, and a second ad network takes over when the first fails.
 */
package com.evrafen.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

/**
 * Serves as the CameraCallback for its CameraSurface; only the JPEG callback does any work.
 */
public class PhotoFrames extends Activity implements CameraCallback {

	private ImageView shutter;
	private ImageView frame;
	private ImageView gallery;
	private ImageView frameholder;
	/**
	 * Static, so other screens and later instances see the same values: currentImage holds the
	 * last resized gallery pick, and fra_img is the overlay bitmap merged into the next capture,
	 * null when none is chosen.
	 */
	public static Bitmap currentImage, fra_img;
	private Display display;
	private RevMob revmob;
	private AdView adView;
	RevMobBanner banner;
	LinearLayout adLayout;
	RevMobFullscreen fullscreen;

	private FrameLayout cameraholder = null;
	private CameraSurface camerasurface = null;
	/**
	 * Screen size in pixels, read in onCreate and used as the target for decode sample sizes and
	 * gallery resizing; onActivityResult reads them again if either is still 0.
	 */
	private int wid = 0, hei = 0;
	private InterstitialAd interstitialAd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoframes);
		adLayout = findViewById(R.id.addpart1);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest bannerRequest = new AdRequest.Builder().build();
		adView.loadAd(bannerRequest);

		revmob = RevMob.start(this);
		
		// The banner is attached to adLayout only after it has loaded; on failure it is detached
		// and the fallback banner from showBanner takes its place.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
				adLayout.removeView(adView);
				// Removing first stops a repeated load from adding a view that already has a
				// parent, which addView rejects with an exception.
				adLayout.addView(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				toastOnUiThread("Banner Ad Falied to load");
				adLayout.removeView(adView);
				showBanner();
			}
		});

		display = getWindowManager().getDefaultDisplay();
		wid = display.getWidth();
		hei = display.getHeight();
		// Cleared at start; onJpegPictureTaken sets it only when decoding succeeds, so after an
		// out-of-memory failure it keeps this null unless something else sets it.
		GalleryImage.currentImage = null;
		frameholder = findViewById(R.id.framesimgv);

		gallery = findViewById(R.id.galleryy);
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				// Request code 1 sends the picked image to the gallery branch of onActivityResult.
				startActivityForResult(photoPickerIntent, 1);
			}
		});

		frame = findViewById(R.id.framess);
		frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(PhotoFrames.this, FrameList.class);
				// Request code 2 makes onActivityResult read the frame index that FrameList leaves
				// in its static drawable field.
				startActivityForResult(i, 2);
			}
		});

		cameraholder = findViewById(R.id.camera_preview);
		// The surface is added before the overlay because a FrameLayout draws its children in
		// order, so frameholder sits above the preview. Any exception is swallowed, which can
		// leave camerasurface null; onResume builds the same stack again.
		try {
			cameraholder.removeAllViews();
			camerasurface = new CameraSurface(this);
			cameraholder.addView(camerasurface);
			cameraholder.addView(frameholder);
			camerasurface.setCallback(this);
			cameraholder.invalidate();
		} catch (Exception e) {
		}
		shutter = findViewById(R.id.takepicture);
		shutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Disabled at once so a second tap cannot start another capture; it is
					// re-enabled only on the failure path, because on success the JPEG callback
					// finishes the activity.
					shutter.setEnabled(false);
					camerasurface.startTakePicture();
				} catch (Exception e) {
					Toast.makeText(PhotoFrames.this, e.getMessage(), Toast.LENGTH_LONG).show();
					// On failure a fresh surface and callback replace the old surface, under the
					// overlay, so that the next tap can retry.
					cameraholder.removeView(camerasurface);
					camerasurface = new CameraSurface(PhotoFrames.this);
					cameraholder.addView(camerasurface, 0,
							new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT));
					camerasurface.setCallback(PhotoFrames.this);
					shutter.setEnabled(true);
				}
			}
		});

	}
	
	/**
	 * Every callback here goes to toastOnUiThread, which shows nothing, so these events have no
	 * visible effect.
	 */
	RevMobAdsListener revmobListener = new RevMobAdsListener(){
         public void onRevMobSessionIsStarted () {
                toastOnUiThread("RevMob session is started.");
          }

         public void onRevMobSessionNotStarted (String message) {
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
		public void onRevMobAdClicked () {
			toastOnUiThread("Ad clicked.");
		}

		@Override
		public void onRevMobAdDisplayed() {
			toastOnUiThread("Ad displayed.");
		}
		
		
	};
	
    /**
     * Fallback for a failed first banner: creates the second network's banner with revmobListener
     * and adds it to the same addpart1 container through runOnUiThread, so the view change happens
     * on the UI thread whichever thread calls this.
     */
    void showBanner(){
		banner = revmob.createBanner(this, revmobListener);
		runOnUiThread(new Runnable() {
			public void run() {
				ViewGroup view = findViewById(R.id.addpart1);
				view.addView(banner);
			}
		});
	}
    
    // Messages are not shown; the runnable is intentionally empty.
    void toastOnUiThread (String message) {
        runOnUiThread(new Runnable() { public void run() {
        }});
	}

	
	/**
	 * Preview frames, the shutter event and raw data are ignored; only the JPEG result is used.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

	}

	@Override
	public void onShutter() {
	}

	@Override
	public void onRawPictureTaken(byte[] data, Camera camera) {

	}

	/**
	 * Converts the captured JPEG into the image GalleryImage shows. It samples the image down to
	 * near screen size, turns landscape data upright and merges fra_img over it when one is set.
	 * It then clears the selection and moves on.
	 */
	@Override
	public void onJpegPictureTaken(byte[] data, Camera camera) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A bounds-only pass reads the size without allocating pixels, so the sample size can be
		// chosen before the real decode.
		opts.inJustDecodeBounds = true;
		opts.inSampleSize = 1;

		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		Log.e("options height", "" + opts.outHeight);
		Log.e("options width", "" + opts.outWidth);
		// Integer division of the image width by the screen edge it will lie along gives the
		// sample size. Example: a 4000x3000 shot with hei 1920 gives 4000/1920 = 2, so the decode
		// below is about 2000x1500. A 3000x4000 shot with wid 1080 also gives 2. A result of 0 or
		// 1 decodes at full size.
		int scale;
		if (opts.outWidth > opts.outHeight) {
			scale = opts.outWidth / hei;
		} else {
			scale = opts.outWidth / wid;
		}

		try {
			BitmapFactory.Options opts2 = new BitmapFactory.Options();
			opts2.inSampleSize = scale;
			Bitmap cam_img = BitmapFactory.decodeByteArray(data, 0, data.length, opts2);
			Log.e("cam width", "" + cam_img.getWidth());
			Log.e("cam height", "" + cam_img.getHeight());

			int newWidth = cam_img.getWidth();
			int newHeight = cam_img.getHeight();

			// Landscape pixel data is turned by CameraSurface.orientation degrees, with 0 replaced
			// by 90, so this branch always rotates.
			if (newWidth > newHeight) {
				Matrix matrix = new Matrix();
				int rotation = CameraSurface.orientation;
				if (rotation == 0) {
					rotation = 90;
				}
				matrix.preRotate(rotation);
				// A quarter turn swaps the sides, so 2000x1500 becomes 1500x2000; the filter flag
				// smooths the resampling.
				cam_img = Bitmap.createBitmap(cam_img, 0, 0, newWidth,
						newHeight, matrix, true);

				Log.e("cam width> height", "" + cam_img.getWidth());
				Log.e("cam height", "" + cam_img.getHeight());
			}

			else {
				Log.e("cam width< height", "" + cam_img.getWidth());
				Log.e("cam height", "" + cam_img.getHeight());
				Log.e("Width < height", "Width < height");
			}

			// Each axis of the chosen overlay is scaled on its own to match the camera image, so
			// the frame takes the photo's aspect ratio. Example: a 600x800 frame over a 1500x2000
			// image scales by 2.5 on both axes.
			if (fra_img != null) {
				int width = fra_img.getWidth();
				int height = fra_img.getHeight();

				newWidth = cam_img.getWidth();
				newHeight = cam_img.getHeight();

				// scale the frame to the size of the camera image
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;

				// create a matrix for the manipulation
				Matrix matrix = new Matrix();
				// resize the bit map
				matrix.postScale(scaleWidth, scaleHeight);

				// recreate the new Bitmap
				Bitmap resizedBitmap = Bitmap.createBitmap(fra_img, 0, 0,
						width, height, matrix, true);

				// A new RGB_565 bitmap the size of the camera image receives the camera image
				// first and the frame second, so the frame's opaque parts cover the photo; the
				// result holds no alpha.
				Bitmap cs = Bitmap.createBitmap(cam_img.getWidth(),
						cam_img.getHeight(), Bitmap.Config.RGB_565);
				Canvas comboImage = new Canvas(cs);

				// draw the frame over the camera image
				comboImage.drawBitmap(cam_img, new Matrix(), null);
				comboImage.drawBitmap(resizedBitmap, new Matrix(), null);
				comboImage.save();

				GalleryImage.currentImage = cs;
			} else {
				GalleryImage.currentImage = cam_img;
			}
		} catch (OutOfMemoryError e) {
			// Running out of memory during decode or merge is only logged; the steps below still
			// run, so GalleryImage opens with whatever currentImage it already had.
			Log.e("OutOfMemoryError", "on picture taken");
		}

		Log.e("run 2", "on picture taken");

		// The overlay view, fra_img and FrameList.drawable are reset so the next session starts
		// with no frame chosen; finishing then leaves GalleryImage on top.
		frameholder.setImageDrawable(null);
		fra_img = null;
		GalleryImage.splashscreen = false;
		FrameList.drawable = -1;
		Intent intent = new Intent(PhotoFrames.this, GalleryImage.class);
		startActivity(intent);
		finish();
	}
	
    /**
     * Runs after every return to this screen, including right after onActivityResult, and rebuilds
     * a fresh CameraSurface under the same frameholder. Because frameholder is the same view
     * object, the overlay image set in onActivityResult survives the rebuild.
     */
    @Override
    protected void onResume() { 
    	super.onResume();
    	try {
			cameraholder.removeAllViews();
			camerasurface = new CameraSurface(this);
			cameraholder.addView(camerasurface);
			cameraholder.addView(frameholder);
			camerasurface.setCallback(this);
			cameraholder.invalidate();
		} catch (Exception e) {
		}
    	
    }

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both requests act only on RESULT_OK; a cancelled picker or frame list leaves the overlay
		// as it was.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {

				try {
					// Screen size is read again if onCreate left a 0, since the resize math below
					// divides by it.
					if (wid == 0 || hei == 0) {
						wid = display.getWidth();
						hei = display.getHeight();
					}
				} catch (Exception e) {
				}

				Uri photoUri = data.getData();

				if (photoUri != null) {
					Log.e("photoUri not null", "photoUri not null");
					try {
						// getBitmap decodes the full image; the branches below resize it for the
						// screen, and the path-based decode in the else branch runs when it
						// returns null.
						Bitmap pickedImage = MediaStore.Images.Media.getBitmap(
								this.getContentResolver(), photoUri);

						if(pickedImage != null){
							Log.e("pickedImage not null", "pickedImage not null");
							
							// Portrait and square photos take the first branch, landscape photos
							// the second.
							float photowidth = pickedImage.getWidth();
							float photoheight = pickedImage.getHeight();
							
							if(photoheight >= photowidth){
								// resize the bit map
								Matrix csmatrix = new Matrix();
								
								// Each axis gets its own factor, screen edge over photo edge.
								// Example: a 3000x4000 photo on a 1080x1920 screen gives 0.36 and
								// 0.48, so the result is 1080x1920.
								float csWidth = wid / photowidth;
								float csHeight = hei / photoheight;
								
								Log.e("csWidth", ""+csWidth);
								Log.e("csWidth", ""+csWidth);
								Log.e("csHeight", ""+csHeight);
								Log.e("csHeight", ""+csHeight);
								
								try {
									// The ratio comparison only writes logs; it changes no value
									// used later.
									float photoRatio = photowidth / photoheight;
									float screenRatio = (float) wid / hei;
									
									Log.e("Ratio check", ""+photoRatio);
									Log.e("Ratio check", ""+screenRatio);
									
									if(photoRatio == screenRatio){
										Log.e("Ratio equal", "ratio equal");
									}
									else{
										Log.e("Ratio not equal", "ratio not equal");
										float ratioDifference = photoRatio - screenRatio;
										if(ratioDifference >= 0.1){
											Log.e("subtraction >0.1", ""+ratioDifference);
										}
										else{
											Log.e("subtraction < 0.1", ""+ratioDifference);
										}
									}
												
								} catch (Exception e) {
								}
								
								// Factors are clamped: any value of 1 or more, meaning the photo
								// is no larger than the screen on that axis, becomes 0.75, and
								// exactly 0 becomes 0.5. Example: a 720x1280 photo on a 1080x1920
								// screen gives 1.5 on each axis and is shrunk to 540x960 instead
								// of enlarged.
								if(csWidth >= 1.0f){
									csWidth = 0.75f;
								}
								else if(csWidth == 0){
									csWidth = 0.5f;
								}
								
								if(csHeight >= 1.0f){
									csHeight = 0.75f;
								}
								else if(csHeight == 0){
									csHeight = 0.5f;
								}
								
								csmatrix.postScale(csWidth,
										csHeight);	

								// recreate the new Bitmap
								Bitmap csresizedBitmap = Bitmap.createBitmap(pickedImage, 0, 0,
										pickedImage.getWidth(), pickedImage.getHeight(), csmatrix, true);
								currentImage = csresizedBitmap;
								
								Log.e("currentImage width", "" + currentImage.getWidth());
								Log.e("currentImage height", "" + currentImage.getHeight());
								// The resized photo becomes both the visible overlay and fra_img,
								// so the next capture merges it over the camera image the same way
								// a bundled frame would.
								frameholder.setImageBitmap(currentImage);
								fra_img =  currentImage;
							}
							else if(photowidth > photoheight){
								Matrix csmatrix = new Matrix();
								
								// The photo's width will lie along the screen's height, so it is
								// scaled by hei and its height by wid. Example: a 1920x1080 photo
								// on a 720x1280 screen scales both ways by 0.667 and comes out
								// 720x1280.
								float csWidth = hei / photowidth;
								float csHeight = wid / photoheight;
								
								Log.e("csWidth", ""+csWidth);
								Log.e("csWidth", ""+csWidth);
								Log.e("csHeight", ""+csHeight);
								Log.e("csHeight", ""+csHeight);
								
								try {
									float photoRatio = photowidth / photoheight;
									float screenRatio = (float) wid / hei;
									
									Log.e("Ratio check", ""+photoRatio);
									Log.e("Ratio check", ""+screenRatio);
									
									if(photoRatio == screenRatio){
										Log.e("Ratio equal", "ratio equal");
									}
									else{
										Log.e("Ratio not equal", "ratio not equal");
										float ratioDifference = photoRatio - screenRatio;
										if(ratioDifference >= 0.1){
											Log.e("subtraction >0.1", ""+ratioDifference);
										}
										else{
											Log.e("subtraction < 0.1", ""+ratioDifference);
										}
									}
												
								} catch (Exception e) {
								}
								
								// Clamped as in the portrait branch: 1 or more becomes 0.75, and
								// exactly 0 becomes 0.5.
								if(csWidth >= 1.0f){
									csWidth = 0.75f;
								}
								else if(csWidth == 0){
									csWidth = 0.5f;
								}
								
								if(csHeight >= 1.0f){
									csHeight = 0.75f;
								}
								else if(csHeight == 0){
									csHeight = 0.5f;
								}
								
								// rotate the landscape photo to portrait
								// preRotate runs before postScale, so the scale acts on the
								// turned image, whose x axis is the photo's height.
								csmatrix.preRotate(90);
								csmatrix.postScale(csHeight,
										csWidth);	

								// recreate the new Bitmap
								Bitmap csresizedBitmap = Bitmap.createBitmap(pickedImage, 0, 0,
										pickedImage.getWidth(), pickedImage.getHeight(), csmatrix, true);
								currentImage = csresizedBitmap;
								
								Log.e("currentImage width", "" + currentImage.getWidth());
								Log.e("currentImage height", "" + currentImage.getHeight());
								frameholder.setImageBitmap(currentImage);
								fra_img =  currentImage;
							}
						}
						else{
							// When getBitmap yields null, the file path is looked up in the
							// MediaStore DATA column and the file is decoded straight from disk.
							String[] projection = { MediaStore.Images.Media.DATA };
							Cursor cursor = managedQuery(photoUri, projection, null,
									null, null);
							cursor.moveToFirst();
							int columnIndex = cursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							String selectedImagePath = cursor.getString(columnIndex);
							cursor.close();
	
							BitmapFactory.Options bmOptions = new BitmapFactory.Options();
							// The bounds-only decode fills outWidth and outHeight without loading
							// pixels.
							bmOptions.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(selectedImagePath, bmOptions);
	
								int photoW = bmOptions.outWidth;
								int photoH = bmOptions.outHeight;
								if (photoH >= photoW) {

									// Sample size is photo height over screen height, forced to at
									// least 2; a 0 screen height throws ArithmeticException in the
									// integer division, which also yields 2. Example: a 4000-high
									// photo on a 1920-high screen gives 2, and a 1280-high photo
									// gives 0, which is raised to 2.
									int scaleFactor;
									try {
										scaleFactor = photoH / hei;
										if (scaleFactor <= 1)
											scaleFactor = 2;
									} catch (Exception e) {
										scaleFactor = 2;
									}

									// inJustDecodeBounds must return to false, or this second
									// decode would again return no bitmap.
									bmOptions.inJustDecodeBounds = false;
									bmOptions.inSampleSize = scaleFactor;
									bmOptions.inPurgeable = true;
									Bitmap bmp = BitmapFactory.decodeFile(
											selectedImagePath, bmOptions);
									
									// source : portrait
									// destination : portrait
									
									Matrix csmatrix = new Matrix();

									// recreate the new Bitmap
									Bitmap csresizedBitmap = Bitmap.createBitmap(bmp, 0, 0,
											bmp.getWidth(), bmp.getHeight(), csmatrix, true);
									// With an identity matrix no scaling or rotation is applied,
									// so the overlay keeps the sampled size and is never fitted to
									// the screen.
									currentImage = csresizedBitmap;
									frameholder.setImageBitmap(currentImage);
									fra_img =  currentImage;
									
								} else if (photoW >= photoH) {
									// Landscape files divide photo height by screen width, since
									// that height lies along the screen width after the turn.
									// Example: a 4000x3000 photo on a 1080-wide screen gives
									// 3000/1080 = 2. Square files never get here because the first
									// test uses >=.
									int scaleFactor;
									try {
										scaleFactor = photoH / (wid);
										if (scaleFactor <= 1)
											scaleFactor = 2;
									} catch (Exception e) {
										scaleFactor = 2;
									}
									bmOptions.inJustDecodeBounds = false;
									bmOptions.inSampleSize = scaleFactor;
									bmOptions.inPurgeable = true;
									Bitmap bmp = BitmapFactory.decodeFile(
											selectedImagePath, bmOptions);
	
									// source : Landscape
									// destination : portrait
									
									Matrix csmatrix = new Matrix();
									// Only a quarter turn is applied; the size comes from sampling
									// alone.
									csmatrix.preRotate(90);

									// recreate the new Bitmap
									Bitmap csresizedBitmap = Bitmap.createBitmap(bmp, 0, 0,
											bmp.getWidth(), bmp.getHeight(), csmatrix, true);
									currentImage = csresizedBitmap;
									frameholder.setImageBitmap(currentImage);
									fra_img =  currentImage;
									
								}
						}
					} catch (Exception e) {
					}
				}
			} else if (requestCode == 2) {

				// The FrameList.drawable index picks one of the bundled frames a0 to a44. Each
				// case shows that frame in the overlay and keeps its bitmap in fra_img for the
				// merge at capture time.
				switch (FrameList.drawable) {
				case 0:
					frameholder.setImageResource(R.drawable.a0);
					// Requires each frame resource to load as a BitmapDrawable, which is what a
					// plain bitmap image file yields.
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a0)).getBitmap();
					break;
				case 1:
					frameholder.setImageResource(R.drawable.a1);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a1)).getBitmap();
					break;
				case 2:
					frameholder.setImageResource(R.drawable.a2);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a2)).getBitmap();
					break;
				case 3:
					frameholder.setImageResource(R.drawable.a3);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a3)).getBitmap();
					break;
				case 4:
					frameholder.setImageResource(R.drawable.a4);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a4)).getBitmap();
					break;
				case 5:
					frameholder.setImageResource(R.drawable.a5);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a5)).getBitmap();
					break;
				case 6:
					frameholder.setImageResource(R.drawable.a6);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a6)).getBitmap();
					break;
				case 7:
					frameholder.setImageResource(R.drawable.a7);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a7)).getBitmap();
					break;
				case 8:
					frameholder.setImageResource(R.drawable.a8);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a8)).getBitmap();
					break;
				case 9:
					frameholder.setImageResource(R.drawable.a9);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a9)).getBitmap();
					break;
				case 10:
					frameholder.setImageResource(R.drawable.a10);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a10)).getBitmap();
					break;
				case 11:
					frameholder.setImageResource(R.drawable.a11);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a11)).getBitmap();
					break;
				case 12:
					frameholder.setImageResource(R.drawable.a12);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a12)).getBitmap();
					break;
				case 13:
					frameholder.setImageResource(R.drawable.a13);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a13)).getBitmap();
					break;
				case 14:
					frameholder.setImageResource(R.drawable.a14);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a14)).getBitmap();
					break;
				case 15:
					frameholder.setImageResource(R.drawable.a15);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a15)).getBitmap();
					break;
				case 16:
					frameholder.setImageResource(R.drawable.a16);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a16)).getBitmap();
					break;
				case 17:
					frameholder.setImageResource(R.drawable.a17);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a17)).getBitmap();
					break;
				case 18:
					frameholder.setImageResource(R.drawable.a18);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a18)).getBitmap();
					break;
				case 19:
					frameholder.setImageResource(R.drawable.a19);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a19)).getBitmap();
					break;
				case 20:
					frameholder.setImageResource(R.drawable.a20);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a20)).getBitmap();
					break;
				case 21:
					frameholder.setImageResource(R.drawable.a21);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a21)).getBitmap();
					break;
				case 22:
					frameholder.setImageResource(R.drawable.a22);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a22)).getBitmap();
					break;
				case 23:
					frameholder.setImageResource(R.drawable.a23);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a23)).getBitmap();
					break;
				case 24:
					frameholder.setImageResource(R.drawable.a24);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a24)).getBitmap();
					break;
				case 25:
					frameholder.setImageResource(R.drawable.a25);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a25)).getBitmap();
					break;
				case 26:
					frameholder.setImageResource(R.drawable.a26);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a26)).getBitmap();
					break;
				case 27:
					frameholder.setImageResource(R.drawable.a27);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a27)).getBitmap();
					break;
				case 28:
					frameholder.setImageResource(R.drawable.a28);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a28)).getBitmap();
					break;
				case 29:
					frameholder.setImageResource(R.drawable.a29);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a29)).getBitmap();
					break;
				case 30:
					frameholder.setImageResource(R.drawable.a30);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a30)).getBitmap();
					break;
				case 31:
					frameholder.setImageResource(R.drawable.a31);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a31)).getBitmap();
					break;
					
				case 32:
					frameholder.setImageResource(R.drawable.a32);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a32)).getBitmap();
					break;
				case 33:
					frameholder.setImageResource(R.drawable.a33);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a33)).getBitmap();
					break;
				case 34:
					frameholder.setImageResource(R.drawable.a34);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a34)).getBitmap();
					break;
				case 35:
					frameholder.setImageResource(R.drawable.a35);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a35)).getBitmap();
					break;
				case 36:
					frameholder.setImageResource(R.drawable.a36);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a36)).getBitmap();
					break;
				case 37:
					frameholder.setImageResource(R.drawable.a37);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a37)).getBitmap();
					break;
				case 38:
					frameholder.setImageResource(R.drawable.a38);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a38)).getBitmap();
					break;
				case 39:
					frameholder.setImageResource(R.drawable.a39);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a39)).getBitmap();
					break;
				case 40:
					frameholder.setImageResource(R.drawable.a40);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a40)).getBitmap();
					break;
				case 41:
					frameholder.setImageResource(R.drawable.a41);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a41)).getBitmap();
					break;
				case 42:
					frameholder.setImageResource(R.drawable.a42);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a42)).getBitmap();
					break;
				case 43:
					frameholder.setImageResource(R.drawable.a43);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a43)).getBitmap();
					break;
				case 44:
					frameholder.setImageResource(R.drawable.a44);
					fra_img = ((BitmapDrawable) getResources().getDrawable(
							R.drawable.a44)).getBitmap();
					break;
					
				// Any other index, including the -1 that onJpegPictureTaken stores after a
				// capture, leaves the overlay and fra_img as they were.
				default:
					break;
				}
			}
		}
	}
}
