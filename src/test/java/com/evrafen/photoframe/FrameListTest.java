/*
 * Drives FrameList directly and on behalf of other screens. tap() builds a row through the list's
 * adapter and clicks one of its two children, and chooseFrame() answers a caller's pending
 * FrameList request by running a real FrameList and handing its result code and intent back to the
 * caller.
 */
package com.evrafen.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

	/** Taps a row's frame: column 0 holds a0..a21, column 1 a22..a44. */
	static void tap(FrameList list, int row, int column) {
		// A null convertView makes the adapter build a fresh row, so no view is recycled from an
		// earlier row.
		ViewGroup item = (ViewGroup) list.getListAdapter().getView(row, null, list.getListView());
		// The frame number is row plus 22 times column: row 8, column 1 is frame 30.
		item.getChildAt(column).performClick();
	}

	/** Plays the caller's FrameList request through the real FrameList and hands its result back. */
	static void chooseFrame(Activity caller, int row, int column) {
		Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
		FrameList list = Robolectric.buildActivity(FrameList.class, request).setup().get();
		tap(list, row, column);
		shadowOf(caller).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
	}

	@Test
	public void tapsChooseFramesAndBackChoosesNone() {
		FrameList list = Robolectric.buildActivity(FrameList.class).setup().get();
		// 23 rows hold the 45 frames: column 0 covers rows 0 to 22, column 1 rows 0 to 22 with
		// frame 44 last.
		assertEquals(23, list.getListAdapter().getCount());
		tap(list, 3, 0);
		assertEquals(3, FrameList.drawable);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		assertTrue(list.isFinishing());
		tap(list, 0, 1);
		assertEquals(22, FrameList.drawable);
		tap(list, 22, 1);
		assertEquals(44, FrameList.drawable);

		list = Robolectric.buildActivity(FrameList.class).setup().get();
		// Back with no tap sets drawable to -1, the value that callers read as no frame chosen.
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(-1, FrameList.drawable);
		assertTrue(list.isFinishing());
	}
}
