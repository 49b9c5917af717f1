/*
 * Lets the user pick a frame image from a list of paired images and returns the choice through the
 * static drawable field. Each of the 23 rows shows an image from mImageId in subphoto. Rows 0 to
 * 21 also show one from mImageIds in photo. Tapping either image stores its number, sets RESULT_OK
 * and finishes. The caller reads drawable after the result; -1 means nothing was picked.
 */
package com.evrafen.photoframe;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class FrameList extends ListActivity {
	/**
	 * Picked frame number: 0 to 21 for a photo image, 22 to 44 for a subphoto image, -1 for none.
	 * It is static, so it outlives this activity for the caller to read.
	 */
	static int drawable = -1;
	
	/**
	 * Indexed by row and holding R.drawable.a0 to a21, so each index equals its resource suffix.
	 */
	private int[] mImageIds;
	/**
	 * Row index plus 22 gives the resource suffix; for example, mImageId[3] is R.drawable.a25.
	 */
	private int[] mImageId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framelist);
		
		mImageIds = new int[22];
        mImageIds[0] = R.drawable.a0;
        mImageIds[1] = R.drawable.a1;
        mImageIds[2] = R.drawable.a2;
        mImageIds[3] = R.drawable.a3;
        mImageIds[4] = R.drawable.a4;
        mImageIds[5] = R.drawable.a5;
        mImageIds[6] = R.drawable.a6;
        mImageIds[7] = R.drawable.a7;
        mImageIds[8] = R.drawable.a8;
        mImageIds[9] = R.drawable.a9;
        mImageIds[10] = R.drawable.a10;
        mImageIds[11] = R.drawable.a11;
        mImageIds[12] = R.drawable.a12;
        mImageIds[13] = R.drawable.a13;
        mImageIds[14] = R.drawable.a14;
        mImageIds[15] = R.drawable.a15;
        mImageIds[16] = R.drawable.a16;
        mImageIds[17] = R.drawable.a17;
        mImageIds[18] = R.drawable.a18;
        mImageIds[19] = R.drawable.a19;
        mImageIds[20] = R.drawable.a20;
        mImageIds[21] = R.drawable.a21;
        mImageId = new int[23];
        mImageId[0] = R.drawable.a22;
        mImageId[1] = R.drawable.a23;
        mImageId[2] = R.drawable.a24;
        mImageId[3] = R.drawable.a25;
        mImageId[4] = R.drawable.a26;
        mImageId[5] = R.drawable.a27;
        mImageId[6] = R.drawable.a28;
        mImageId[7] = R.drawable.a29;
        mImageId[8] = R.drawable.a30;
        mImageId[9] = R.drawable.a31; 
        mImageId[10] = R.drawable.a32; 
        mImageId[11] = R.drawable.a33; 
        mImageId[12] = R.drawable.a34; 
        mImageId[13] = R.drawable.a35; 
        mImageId[14] = R.drawable.a36; 
        mImageId[15] = R.drawable.a37; 
        mImageId[16] = R.drawable.a38; 
        mImageId[17] = R.drawable.a39; 
        mImageId[18] = R.drawable.a40; 
        mImageId[19] = R.drawable.a41; 
        mImageId[20] = R.drawable.a42; 
        mImageId[21] = R.drawable.a43; 
        mImageId[22] = R.drawable.a44; 
        
		setListAdapter(new CustomListview(this));
	}

	public class CustomListview extends BaseAdapter {
		private LayoutInflater layoutInflate;

		

		public CustomListview(Context c) {
			// Uses the activity as the context; the constructor argument is not read.
			layoutInflate = LayoutInflater.from(FrameList.this);
		}

		public int getCount() {
			// One row per subphoto frame; the last row, 22, has only a subphoto frame.
			return mImageId.length;
		}

		/**
		 * Item lookup is unused, because clicks are wired directly on the two image views in
		 * getView.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ProfileHolder profileHolder;
			if (convertView == null) {
				profileHolder = new ProfileHolder();
				convertView = layoutInflate.inflate(
						R.layout.frame_list_item, null);
				// Views are cached in the holder, so these lookups run only when a row is first
				// inflated.
				profileHolder.subphoto = convertView.findViewById(R.id.frame_list);
				profileHolder.photo = convertView.findViewById(R.id.sub_frame_list);

				convertView.setTag(profileHolder);
			} else {
				profileHolder = (ProfileHolder) convertView.getTag();
			}
			// Overwrites the view id with the row position; later binds reach the view through the
			// cached holder, not by id.
			profileHolder.subphoto.setId(position);
			// Listeners are reattached on every bind because a recycled row still carries its
			// previous position; each one captures this call's final position.
			profileHolder.subphoto.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Offset by 22 so subphoto picks don't collide with photo picks; for example,
					// row 3 yields 25, matching R.drawable.a25.
					drawable = position+22;
					setResult(RESULT_OK);
					finish();
				}
			});
			// mImageIds has only 22 entries, so only rows 0 to 21 have a photo to pick.
			if(position<=21){
			profileHolder.photo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					drawable = position;
					setResult(RESULT_OK);
					finish();
				}
			});}
			else {
				// Drops the listener a recycled row view may still hold.
				profileHolder.photo.setOnClickListener(null);
			}
			PopulateProfile(profileHolder, position);

			return convertView;

		}

		private void PopulateProfile(ProfileHolder profileHolder, int pos) {
			
			profileHolder.subphoto.setImageResource(mImageId[pos]);
			if(pos<=21){
				profileHolder.photo.setImageResource(mImageIds[pos]);}
			else
			{
				// Clears any image a recycled row may still show, since the last row has no photo
				// entry.
				profileHolder.photo.setImageBitmap(null);
			}
		}

		class ProfileHolder {
			ImageView photo,subphoto;
			
		}

	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super runs for every key, but its result is ignored and true is returned, so every key
        // counts as consumed.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// Back means no pick: drawable is reset and PhotoFrames' frame image is cleared, yet
        	// the result is still RESULT_OK, so the caller has to check for -1.
        	drawable = -1;
			PhotoFrames.fra_img=null;
            setResult(RESULT_OK);
		    finish();
        }
      return true;
    }
}
