/*
 * Covers the app's first screens: the manifest's launcher activity must be SplashScreen and open
 * LandingScreen after three seconds, LandingScreen's buttons open the camera and gallery screens,
 * and resuming it clears the shared static bitmaps. Both ad screens are checked to end up with a
 * RevMob banner once the AdMob banner's request fails.
 */
package com.evrafen.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.revmob.ads.banner.RevMobBanner;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {

	@Test
	public void splashFromTheManifestOpensLandingAfterThreeSeconds() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN);
		// The activity class comes from resolving the launcher intent, as a home screen would, not
		// from naming SplashScreen.
		Activity splash = Robolectric.buildActivity(
				Class.forName(Launcher.launcherActivity(main)).asSubclass(Activity.class), main).setup().get();
		assertTrue(splash instanceof SplashScreen);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		// No start at 2900 ms but one by 3000 ms pins the splash delay between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(LandingScreen.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void cameraAndGalleryOpenTheirScreensAndResumeClearsTheImages() {
		ActivityController<LandingScreen> controller = Robolectric.buildActivity(LandingScreen.class).setup();
		LandingScreen landing = controller.get();
		landing.findViewById(R.id.land_camera).performClick();
		assertEquals(PhotoFrames.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		// Reset to false first, so the assert below proves the gallery button sets it.
		GalleryImage.splashscreen = false;
		landing.findViewById(R.id.land_gallery).performClick();
		assertEquals(GalleryImage.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		assertTrue(GalleryImage.splashscreen);

		Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		GalleryImage.currentImage = GalleryImage.fra_img = PhotoFrames.fra_img = image;
		// Pause then resume runs onResume, which is expected to null all three shared bitmaps.
		controller.pause().resume();
		assertNull(GalleryImage.currentImage);
		assertNull(GalleryImage.fra_img);
		assertNull(PhotoFrames.fra_img);
	}

	@Test
	public void failedAdMobBannerIsReplacedByRevMobOnBothAdScreens() {
		for (Class<? extends Activity> screen : new Class[] { LandingScreen.class, PhotoFrames.class }) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// Idling runs the AdRequest failure posted to the main looper, which is what makes the
			// screen swap in the RevMob banner.
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup slot = (ViewGroup) activity.findViewById(R.id.addpart1);
			// Exactly one child: the failed banner must be taken out, not kept beside the new one.
			assertEquals(1, slot.getChildCount());
			assertTrue(slot.getChildAt(0) instanceof RevMobBanner);
		}
	}
}
