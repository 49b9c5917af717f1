/*
 * Runs GalleryImage end to end: picking a photo, choosing a frame through FrameListTest, and
 * saving into the Robolectric Pictures folder. The MediaStore shadow lets a registered content
 * stream be decoded as the picked photo. Each case reads the saved files back, the media scanner's
 * recorded paths and the spinner's state.
 */
package com.evrafen.photoframe;

import static com.evrafen.photoframe.PhotoFramesTest.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoFramesTest.PhoneMediaStore.class)
public class GalleryImageTest {

	@Before
	public void setUp() {
		// The fields are static, so a picture from an earlier case would otherwise still be there.
		GalleryImage.currentImage = GalleryImage.fra_img = null;
	}

	private GalleryImage open(boolean pickMode) {
		// Set before the activity is built, since onCreate reads it to decide whether to start the
		// picker.
		GalleryImage.splashscreen = pickMode;
		return Robolectric.buildActivity(GalleryImage.class).setup().get();
	}

	private File[] saved() {
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		// listFiles gives null while the folder does not exist yet, which happens whenever nothing
		// has been saved.
		return files == null ? new File[0] : files;
	}

	@Test
	public void pickedPhotoIsSavedWithItsFrame() throws Exception {
		GalleryImage gallery = open(true);
		Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// A 300 by 400 all-green JPEG is what the picker seems to return.
		shadowOf(gallery.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(
				PhotoFramesTest.photo(300, 400, Color.GREEN, Color.GREEN, Bitmap.CompressFormat.JPEG)));
		shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		gallery.findViewById(R.id.gallery_frames).performClick();
		// Row 7, column 0 picks frame a7.
		FrameListTest.chooseFrame(gallery, 7, 0);
		gallery.findViewById(R.id.gallery_save).performClick();
		// Running the main looper is what runs save's posted runnable.
		shadowOf(Looper.getMainLooper()).idle();

		File[] files = saved();
		assertEquals(1, files.length);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
		byte[] data = Files.readAllBytes(files[0].toPath());
		Bitmap jpeg = BitmapFactory.decodeByteArray(data, 0, data.length);
		assertEquals(300, jpeg.getWidth());
		assertEquals(400, jpeg.getHeight());
		// The corner should show frame a7's own corner colour and the centre the green photo; JPEG
		// loss is why assertColor allows a margin.
		assertColor(PhotoFramesTest.frameColour(gallery, 7), jpeg.getPixel(2, 2));
		assertColor(Color.GREEN, jpeg.getPixel(150, 200));
	}

	@Test
	public void spinnerShowsWhileSavingThenIsDismissed() {
		GalleryImage.currentImage = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		GalleryImage gallery = open(false);
		gallery.findViewById(R.id.gallery_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog spinner = ShadowDialog.getLatestDialog();
		ViewGroup spinnerLayout = (ViewGroup) ((ViewGroup) spinner.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(spinnerLayout.getChildAt(0) instanceof ProgressBar);
		assertTrue(ShadowDialog.getShownDialogs().contains(spinner));
		// Shown earlier and not showing now means the spinner was dismissed after the save ran.
		assertFalse(spinner.isShowing());
		assertFalse(Utils.isDialogShown());
		assertEquals(1, saved().length);
	}

	@Test
	public void cancelledPickGoesBackAndNoPictureSavesNothing() {
		GalleryImage gallery = open(true);
		Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
		// A cancelled pick with null data must finish the screen and leave no picture.
		shadowOf(gallery).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(gallery.isFinishing());
		assertNull(GalleryImage.currentImage);

		gallery = open(false);
		// Out of pick mode, no picker is started at all.
		assertNull(shadowOf(gallery).getNextStartedActivityForResult());
		gallery.findViewById(R.id.gallery_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Saving with no picture writes nothing and leaves no dialog up.
		assertEquals(0, saved().length);
		assertFalse(Utils.isDialogShown());
	}
}
