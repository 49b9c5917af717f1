/*
 * Drives the app's screens one after another as a host would. Each screen is built with the intent
 * that asked for it and then drawn to a numbered PNG, and three seconds of looper time let timed
 * starts such as the splash's fire before the next requested start is read.
 */
package com.evrafen.photoframe;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

/**
 * The start: plays the host's part under Robolectric. It starts the manifest's launcher activity,
 * runs the main looper, starts each activity that the running one asks for until none is asked
 * for, and writes each screen to target/screens/. Run by `mvn -q test -Dtest=Launcher`; the name
 * keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** The activity that the manifest names for the launcher intent, as a home screen finds it. */
	static String launcherActivity(Intent main) {
		// This changes the intent passed in, so start() builds the first activity with the same
		// launcher intent it resolved.
		main.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
	}

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		String name = launcherActivity(intent);
		File screens = new File("target/screens");
		screens.mkdirs();
		// n only numbers the PNGs; the loop ends at the first screen that asks for no new
		// activity.
		for (int n = 1; intent != null; n++) {
			Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
					intent).setup().get();
			// Posted work must run before drawing, or the screen would be drawn before it is
			// filled.
			shadowOf(Looper.getMainLooper()).idle();
			View screen = activity.getWindow().getDecorView();
			// The decor view already has a size from setup's layout pass; a zero size would make
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File file = new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("showed " + file);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			// Only the first started intent is followed; any later ones from the same screen are
			// not.
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				name = intent.getComponent().getClassName();
			}
		}
	}
}
