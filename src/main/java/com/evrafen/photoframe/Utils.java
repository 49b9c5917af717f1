/*
 * Shows and dismisses one full-screen translucent spinner dialog through static state.
 * showSpinnerDialog stores the context and cancel flag, then posts mShowCustomSpinnerDialog to a
 * Handler on the calling thread. The runnable builds the dialog into the static dialog field,
 * which isDialogShown and dismissSpinnerDialog read.
 */
package com.evrafen.photoframe;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;

public class Utils {
	private static boolean cancelable = false;
	private static Context context;
	public static Handler mProgressHandler;
	
	public static Dialog dialog;
	//use this to initiate the dialog
	public static Runnable mShowCustomSpinnerDialog = new Runnable() {
		public void run() {
			try {
				showSpinner(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		private void showSpinner(Context ctx){
			try {
				// Dismisses any spinner still showing, so only one is held in the static field.
				if(isDialogShown()){
					dismissSpinnerDialog();
				}
				dialog = new Dialog(ctx,android.R.style.Theme_Translucent);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setCancelable(cancelable);
		        dialog.setContentView(R.layout.process_spinner);		       
		        dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				dialog = null;
			}
		}
		
	};
	
//use this to initiate dialog
	public static void showSpinnerDialog(Context context,boolean cancelable){
		try {
			
			Utils.context = context;
			// Binds to the calling thread's looper, so the caller needs a Looper, as the UI thread
			// has.
			Utils.mProgressHandler = new Handler();
			Utils.mProgressHandler.post(mShowCustomSpinnerDialog);
			// Assigned after posting but still read in time, because the posted runnable runs only
			// after the current message on that looper finishes.
			Utils.cancelable = cancelable;
		}
		catch (Exception e) {
			dialog = null;
		}
		
	}
	
	//Use this to find if dialog is shown or not
	public static boolean isDialogShown(){
		if(dialog != null && dialog.isShowing())
			return true;
		else
			return false;
	}
	//This is to dismiss dialog
	public static void dismissSpinnerDialog(){
		try {
			if (isDialogShown()) {
				dialog.dismiss();
				// Nulling the field lets isDialogShown report false without touching the dismissed
				// dialog.
				dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			dialog = null;
		}
	}
}
