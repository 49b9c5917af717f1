/*
 * Takes a photo handed over in static fields, or one picked from the system picker, lets the user
 * lay a FrameList frame over it, and writes the two merged. onCreate binds both views to the
 * static bitmaps and, in pick mode, starts the picker only after the views exist, so the result
 * can be shown. onActivityResult tells the picker (request 1) from FrameList (request 2), whose
 * choice it reads from the static FrameList.drawable. save() runs its work in a posted runnable
 * behind Utils' spinner.
 */
package com.evrafen.photoframe;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Shows the picture from a capture, or from the photo picker when opened in pick mode, with an
 * optional frame over it, and saves the two as one JPEG in the public Pictures folder.
 */
public class GalleryImage extends Activity {

	/**
	 * Static so other activities can hand them over. fra_img is the frame laid over currentImage.
	 */
	public static Bitmap currentImage, fra_img;
	/**
	 * True when opened to pick a photo (from the splash or landing screen), false after a capture.
	 */
	public static boolean splashscreen;

	private ImageView image;
	private ImageView frameholder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimage);
		image = findViewById(R.id.gallery_image);
		// currentImage may still be null here in pick mode; the picked bitmap replaces it in
		// onActivityResult.
		image.setImageBitmap(currentImage);
		frameholder = findViewById(R.id.gallery_frame);
		frameholder.setImageBitmap(fra_img);

		findViewById(R.id.gallery_frames).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GalleryImage.this, FrameList.class);
				// Request code 2 is how onActivityResult tells this reply from the picker's, which
				// uses 1.
				startActivityForResult(i, 2);
			}
		});
		findViewById(R.id.gallery_save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});

		// This runs after the views are bound, so a quick picker result always finds image set.
		if (splashscreen) {
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			try {
				if (resultCode == RESULT_OK) {
					// A RESULT_OK with no data throws here and lands in the catch, so it also ends
					// in finish().
					currentImage = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
					image.setImageBitmap(currentImage);
					return;
				}
			} catch (Exception e) {
			}
			// A cancelled or unreadable pick goes back.
			finish();
		} else if (requestCode == 2 && resultCode == RESULT_OK && FrameList.drawable >= 0) {
			// Frames 0 to 44 are a0 to a44; -1, no frame chosen, leaves the frame as it was.
			int id = getResources().getIdentifier("a" + FrameList.drawable, "drawable", getPackageName());
			fra_img = ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
			frameholder.setImageBitmap(fra_img);
		}
	}

	/**
	 * The spinner shows first: the saving is posted behind it, and dismisses it when done.
	 */
	private void save() {
		// Checked before the spinner, so with no picture no dialog is ever shown.
		if (currentImage == null) {
			Toast.makeText(this, "There is no picture to save", Toast.LENGTH_SHORT).show();
			return;
		}
		Utils.showSpinnerDialog(this, false);
		// The Handler takes the looper of the calling thread, the main one for a click, so the
		// runnable runs after this click returns.
		new Handler().post(new Runnable() {
			public void run() {
				String message;
				try {
					// A mutable ARGB_8888 copy gives the Canvas something to draw on and leaves
					// currentImage as it was.
					Bitmap cs = currentImage.copy(Bitmap.Config.ARGB_8888, true);
					if (fra_img != null) {
						// The frame is stretched to the photo's exact size, so a 320 by 470 frame
						// over a 300 by 400 photo is drawn at 300 by 400 from the corner.
						new Canvas(cs).drawBitmap(Bitmap.createScaledBitmap(fra_img, cs.getWidth(),
								cs.getHeight(), true), 0, 0, null);
					}
					File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					dir.mkdirs();
					File file = new File(dir, "PhotoFrame_" + System.currentTimeMillis() + ".jpg");
					FileOutputStream out = new FileOutputStream(file);
					cs.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					// Without the scan, gallery apps would not list the new file until the media
					// store indexes it by itself.
					MediaScannerConnection.scanFile(GalleryImage.this, new String[] { file.getPath() },
							new String[] { "image/jpeg" }, null);
					message = "Saved to " + file.getPath();
				} catch (Exception e) {
					// Any failure (folder not writable, stream error) becomes the toast text, and
					// the spinner is still dismissed below.
					message = "Could not save: " + e.getMessage();
				}
				Utils.dismissSpinnerDialog();
				Toast.makeText(GalleryImage.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
