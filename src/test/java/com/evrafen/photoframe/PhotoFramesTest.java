/*
 * Exercises PhotoFrames against a shadowed camera and media store. TestCamera hands back a JPEG
 * prepared by a test, can fail to open the back camera or every camera, and throws when used after
 * release. The static helpers build photos, read frame colours and the overlay, and act for the
 * host by creating and sizing the preview surface. Cases cover camera choice and release, frame
 * and gallery overlays, and a capture that is turned to portrait with the frame merged over it.
 */
package com.evrafen.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PhotoFramesTest.TestCamera.class, PhotoFramesTest.PhoneMediaStore.class })
public class PhotoFramesTest {

	/**
	 * The phone's camera: hands over the JPEG a test made, can fail to open the back camera or have
	 * none, and refuses calls after release.
	 */
	@Implements(Camera.class)
	public static class TestCamera extends ShadowCamera {
		/**
		 * The camera last opened, so tests can reach its shadow and pass it to callbacks.
		 */
		static Camera opened;
		static boolean backFails, noneOpens;
		static byte[] jpeg;

		@Implementation
		protected static Camera open(int id) {
			// && binds before ||, so backFails blocks only the back camera while noneOpens blocks
			// every id.
			if (noneOpens || backFails && id == Camera.CameraInfo.CAMERA_FACING_BACK) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return opened = ShadowCamera.open(id);
		}

		@Implementation
		protected static Camera open() {
			// With noneOpens the no-argument open gives null instead of throwing, a second failure
			// path for the surface to handle.
			return noneOpens ? null : open(Camera.CameraInfo.CAMERA_FACING_BACK);
		}

		@Implementation
		protected void stopPreview() {
			// The released check lets a case catch a stop after release().
			if (isReleased()) {
				throw new RuntimeException("Method called after release()");
			}
			super.stopPreview();
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpegCallback) {
			// Shutter and raw callbacks are skipped; jpeg must be set beforehand, or the callback
			// gets null.
			jpegCallback.onPictureTaken(jpeg, opened);
		}
	}

	/** The phone's MediaStore decodes the picked photo's stream; Robolectric's hands a blank bitmap. */
	@Implements(MediaStore.Images.Media.class)
	public static class PhoneMediaStore {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
			// The stream is closed even when decoding fails, and decodeStream gives null for bytes
			// it cannot read.
			try (InputStream in = resolver.openInputStream(uri)) {
				return BitmapFactory.decodeStream(in);
			}
		}
	}

	/** A photo, left half one colour and right half another, encoded as the format says. */
	static byte[] photo(int width, int height, int left, int right, Bitmap.CompressFormat format) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Filling with the right colour first and then painting columns below width / 2 splits the
		// image: at width 300, columns 0 to 149 get the left colour.
		bitmap.eraseColor(right);
		for (int x = 0; x < width / 2; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, left);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 95 matters only for JPEG; PNG is lossless and ignores it.
		bitmap.compress(format, 95, out);
		return out.toByteArray();
	}

	static void assertColor(int expected, int actual) {
		// Each of red, green and blue must differ by under 40 and alpha is not compared, which
		// absorbs JPEG rounding.
		assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
				Math.abs(Color.red(expected) - Color.red(actual)) < 40
						&& Math.abs(Color.green(expected) - Color.green(actual)) < 40
						&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
	}

	static int frameColour(Activity activity, int frame) {
		int id = activity.getResources().getIdentifier("a" + frame, "drawable", activity.getPackageName());
		// A frame's top-left pixel serves as its reference colour for the overlay checks.
		return ((BitmapDrawable) activity.getResources().getDrawable(id)).getBitmap().getPixel(0, 0);
	}

	/** Plays the host: the preview's surface is created, then sized. */
	static CameraSurface createSurface(PhotoFrames activity) {
		// The preview container's first child is taken to be the CameraSurface.
		CameraSurface surface = (CameraSurface) ((ViewGroup) activity.findViewById(R.id.camera_preview)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			// Each callback gets created and then changed to 320 by 470, the order a host uses.
			callback.surfaceChanged(holder, 0, 320, 470);
		}
		return surface;
	}

	static Bitmap overlay(PhotoFrames activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.framesimgv)).getDrawable()).getBitmap();
	}

	private PhotoFrames activity;

	/** Taps the control, hands back the result, and checks that the overlay stayed. */
	private void assertOverlayKeptAfter(int control, int resultCode) {
		// Read before the tap, so assertSame proves the same bitmap, not just an equal one,
		// stayed.
		Bitmap kept = PhotoFrames.fra_img;
		activity.findViewById(control).performClick();
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Null data stands for a reply that carries no photo.
		shadowOf(activity).receiveResult(request, resultCode, null);
		assertSame(kept, PhotoFrames.fra_img);
		assertSame(kept, overlay(activity));
	}

	@Before
	public void setUp() {
		// These statics outlive each case, so they are reset before the activity is built.
		TestCamera.opened = null;
		TestCamera.backFails = false;
		TestCamera.noneOpens = false;
		PhotoFrames.fra_img = null;
		activity = Robolectric.buildActivity(PhotoFrames.class).setup().get();
	}

	@Test
	public void surfaceOpensTheBackCameraInPortraitAndReleasesIt() {
		CameraSurface surface = createSurface(activity);
		ShadowCamera camera = shadowOf(TestCamera.opened);
		assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, CameraSurface.cameraId);
		assertTrue(camera.isPreviewing());
		// 90 for both display orientation and picture rotation is portrait for the back camera.
		assertEquals(90, camera.getDisplayOrientation());
		assertEquals(90, Integer.parseInt(TestCamera.opened.getParameters().get("rotation")));
		surface.surfaceDestroyed(shadowOf(surface).getFakeSurfaceHolder());
		assertTrue(camera.isReleased());

		// Created again, the surface previews the new camera; once stopped by hand, it is not
		// stopped a second time when the surface goes.
		createSurface(activity);
		assertTrue(shadowOf(TestCamera.opened).isPreviewing());
		surface.stopPreview();
		surface.surfaceDestroyed(shadowOf(surface).getFakeSurfaceHolder());
		// The surface must release the camera without a second stopPreview, which the shadow would
		// reject after release.
		assertTrue(shadowOf(TestCamera.opened).isReleased());
	}

	@Test
	public void frontCameraOpensWhenTheBackOneFails() {
		TestCamera.backFails = true;
		CameraSurface surface = createSurface(activity);
		// With the back camera failing, the surface falls back to the front one and still
		// previews.
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraSurface.cameraId);
		assertTrue(shadowOf(TestCamera.opened).isPreviewing());

		// With no camera to open, the surface still comes and goes.
		surface.surfaceDestroyed(shadowOf(surface).getFakeSurfaceHolder());
		TestCamera.noneOpens = true;
		// With noneOpens, creating and destroying the surface must not throw.
		createSurface(activity);
		surface.surfaceDestroyed(shadowOf(surface).getFakeSurfaceHolder());
	}

	@Test
	public void chosenFrameBecomesTheOverlayAndNoneLeavesIt() {
		activity.findViewById(R.id.framess).performClick();
		// Row 8, column 1 is frame 30, which is why its colour is checked below.
		FrameListTest.chooseFrame(activity, 8, 1);
		assertSame(PhotoFrames.fra_img, overlay(activity));
		assertColor(frameColour(activity, 30), PhotoFrames.fra_img.getPixel(0, 0));

		// As after a back press, so the reply below carries RESULT_OK with no frame chosen.
		FrameList.drawable = -1;
		assertOverlayKeptAfter(R.id.framess, Activity.RESULT_OK);
	}

	@Test
	public void galleryPhotoIsScaledOrTurnedToPortrait() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Each case is width, height, expected width, expected height: the portrait 200 by 300 is
		// scaled by three quarters to 150 by 225, the landscape 800 by 600 is fitted to the
		// display.
		int[][] cases = { { 200, 300, 150, 225 }, { 800, 600, display.getWidth(), display.getHeight() } };
		for (int[] c : cases) {
			activity.findViewById(R.id.galleryy).performClick();
			Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_PICK, request.getAction());
			assertEquals("image/*", request.getType());
			// The URI differs per case, so the second pick's registered stream does not collide
			// with the first.
			Uri uri = Uri.parse("content://media/external/images/media/" + c[0]);
			shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(
					photo(c[0], c[1], Color.RED, Color.BLUE, Bitmap.CompressFormat.PNG)));
			shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
			Bitmap shown = overlay(activity);
			assertSame(PhotoFrames.fra_img, shown);
			assertEquals(c[2], shown.getWidth());
			assertEquals(c[3], shown.getHeight());
		}
		// The landscape photo's left half (red) is turned to the top.
		Bitmap turned = PhotoFrames.fra_img;
		// Red in the middle near the top and blue near the bottom show that the landscape photo
		// was turned, not just scaled.
		assertColor(Color.RED, turned.getPixel(turned.getWidth() / 2, 5));
		assertColor(Color.BLUE, turned.getPixel(turned.getWidth() / 2, turned.getHeight() - 5));

		// A cancelled pick must leave the overlay from the last good pick.
		assertOverlayKeptAfter(R.id.galleryy, Activity.RESULT_CANCELED);
	}

	@Test
	public void pictureIsTurnedToPortraitWithTheFrameOverIt() {
		activity.findViewById(R.id.framess).performClick();
		FrameListTest.chooseFrame(activity, 5, 0);
		createSurface(activity);
		// 640 by 480 is landscape, so the capture must come back turned.
		TestCamera.jpeg = photo(640, 480, Color.GREEN, Color.GREEN, Bitmap.CompressFormat.JPEG);

		activity.findViewById(R.id.takepicture).performClick();
		// The button stays disabled while the capture runs, so a second tap cannot start another.
		assertFalse(activity.findViewById(R.id.takepicture).isEnabled());
		// The autofocus result is what leads to takePicture, which hands over the prepared JPEG.
		shadowOf(TestCamera.opened).invokeAutoFocusCallback(true, TestCamera.opened);

		Bitmap picture = GalleryImage.currentImage;
		assertNotNull(picture);
		assertEquals(480, picture.getWidth());
		// 640 by 480 turned to portrait gives 480 by 640.
		assertEquals(640, picture.getHeight());
		// The corner shows frame a5 and the centre the green photo, so the frame was drawn over
		// the capture.
		assertColor(frameColour(activity, 5), picture.getPixel(1, 1));
		assertColor(Color.GREEN, picture.getPixel(240, 320));
		assertEquals(GalleryImage.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// Opened again, the screen lays no frame over a capture when none was chosen.
		activity = Robolectric.buildActivity(PhotoFrames.class).setup().get();
		createSurface(activity);
		activity.findViewById(R.id.takepicture).performClick();
		shadowOf(TestCamera.opened).invokeAutoFocusCallback(true, TestCamera.opened);
		// Green in the corner means no frame was merged into this capture.
		assertColor(Color.GREEN, GalleryImage.currentImage.getPixel(1, 1));
	}
}
