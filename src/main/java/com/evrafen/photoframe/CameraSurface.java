/*
 * Shows a live camera preview on a SurfaceView and takes pictures, forwarding each capture stage
 * to a CameraCallback. The surface's own lifecycle drives the camera: surfaceCreated opens a
 * camera and sets rotation, surfaceChanged starts the preview, and surfaceDestroyed or stopPreview
 * releases it. The static cameraId and orientation are updated when the camera opens and before
 * each capture, so other classes can read them. startPreview, startTakePicture and takePicture
 * need a camera opened by surfaceCreated and not yet released.
 */
package com.evrafen.photoframe;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback
{

	/**
	 * Held only between surfaceCreated and release; stopPreview and surfaceDestroyed set it back
	 * to null.
	 */
	private Camera camera = null;

	private SurfaceHolder holder = null;
	private CameraCallback callback = null;
	/**
	 * Gates surfaceChanged so the preview restarts only while the surface exists.
	 */
	private boolean isStarted = true;
	/**
	 * Holds CAMERA_FACING_BACK or CAMERA_FACING_FRONT, whichever of those two opens succeeded;
	 * static so other classes can read it.
	 */
	public static int cameraId=0;
	/**
	 * Sensor orientation in degrees from CameraInfo, refreshed when the camera opens and before
	 * each capture; it keeps its last value if the lookup fails.
	 */
	public static int orientation=0;
	
	public void setCallback(CameraCallback callback) {
		this.callback = callback;
	}
	public void startPreview()
	{
		camera.startPreview();
	}
	public void stopPreview()
	{
		// Releases the camera as well as stopping it, so surfaceCreated has to run again before
		// the next startPreview.
		camera.stopPreview();
		camera.release();
		camera = null;
	}
	public void startTakePicture() {
		
		try {
			// Captures once focusing finishes, whether or not focus succeeded; if autoFocus itself
			// throws, the catches below capture without focusing.
			camera.autoFocus(new AutoFocusCallback()  {
			    @Override
			    public void onAutoFocus(boolean success, Camera camera) {
			       takePicture();
			    }
			});
		} catch (Exception e) {
			takePicture();
		}
		catch(Error e){
			takePicture();
			
		}
	}
	
	public void takePicture() {
		try {
			// Refreshes orientation for the current cameraId just before capture; any failure is
			// ignored and the previous value stays.
			Camera.CameraInfo info = new Camera.CameraInfo();
	        Camera.getCameraInfo(cameraId, info);
	        
	        Log.e("info", ""+info.orientation);
	        orientation = info.orientation;
	        
	      
		} catch (Exception e) {
		}
		catch(Error e)
		{
			
		}
		// Each stage is forwarded only when a callback is set; with none, the picture is still
		// taken and its data is dropped.
		camera.takePicture(new ShutterCallback () {

			@Override
			public void onShutter() {
				if (callback != null) {
        			callback.onShutter();
        		}
			}
			
		},
		new PictureCallback() {

			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (callback != null) {
        			callback.onRawPictureTaken(data, camera);
        			
        		}
			}
		},
				// JPG일 경우
		new PictureCallback() {

			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (callback != null) {
					callback.onJpegPictureTaken(data, camera);
        		}
			}
		});
	}

	public CameraSurface(Context context) {
		super(context);
		initialize(context);
	}

	public CameraSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public CameraSurface(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}



	// SurfaceHolder.Callback 구현
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Nothing to restart when no camera is open.
		if (camera != null) {
			// isStarted turns false in surfaceDestroyed and true again in surfaceCreated.
			if(isStarted){
				
			camera.startPreview();}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isStarted = true;
		// stays false when no camera could be opened; the orientation lookup is then skipped
		boolean opened = true;
		try
	    {  
	        // Tries the back-facing id, then the front-facing id, then the no-argument open. Only
	        // the first two update cameraId, so the last path keeps whatever id was stored before.
	        camera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
	        cameraId = CameraInfo.CAMERA_FACING_BACK;
	        Log.e("camera opened", ""+cameraId);
	        
	    }
	    catch (Exception e)
	    {
	    	// The Exception and Error branches run the same fallback chain.
	    	try {
	    		 camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
	    		 cameraId = CameraInfo.CAMERA_FACING_FRONT;
	    		 Log.e("camera opened", ""+cameraId);
			} catch (Exception e2) {
				try {
					// The no-argument open returns null when the device has no back-facing camera,
					// so camera can be null here even though opened stays true.
					camera = Camera.open();
					Log.e("camera opened", "null");
				} catch (Exception e3) {
					opened = false;
				} catch (Error e3) {
					opened = false;
				}
			}
	       catch (Error e2) {
				try {
					camera = Camera.open();
					Log.e("camera opened", "null");
				} catch (Exception e3) {
					opened = false;
				} catch (Error e3) {
					opened = false;
				}
		}
	       
	    }
	    catch(Error e) {
	    	try {
	    		 camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
	    		 cameraId = CameraInfo.CAMERA_FACING_FRONT;
	    		 Log.e("camera opened", ""+cameraId);
			} catch (Exception e2) {
				try {
					camera = Camera.open();
					Log.e("camera opened", "null");
				} catch (Exception e3) {
					opened = false;
				} catch (Error e3) {
					opened = false;
				}
			}
	       catch (Error e2) {
				try {
					camera = Camera.open();
					Log.e("camera opened", "null");
				} catch (Exception e3) {
					opened = false;
				} catch (Error e3) {
					opened = false;
				}
		}
	    }
		

		if (opened) {
		try {
			
				Camera.CameraInfo info = new Camera.CameraInfo();
		        // Uses the id stored by whichever open above set it.
		        Camera.getCameraInfo(cameraId, info);
		        
		        Log.e("info", ""+info.orientation);
		        orientation = info.orientation;
			} catch (Exception e) {
			}
			catch(Error e)
			{
				
			}
		}
		try {
			 // With no open camera this call throws, and the outer catch returns without rotating
			 // the display.
			 camera.setPreviewDisplay(holder);

			// 회전
			try {

				Camera.Parameters p = camera.getParameters();
				// Rotates saved JPEG output by 90 degrees through the parameter set; if that
				// fails, the catches re-apply the current parameters unchanged.
				p.setRotation(90);
				camera.setParameters(p);
	        

				} catch (Exception e) {

					Camera.Parameters p = camera.getParameters();	
				

				camera.setParameters(p);

				} 		
			catch (Error e) {

				Camera.Parameters p = camera.getParameters();	
				

				camera.setParameters(p);

			} 
		}
		catch (Exception exception) {
			return ;
		} 
		
			try {
		// Turns the on-screen preview 90 degrees clockwise; failures are ignored.
		camera.setDisplayOrientation(90);}
			
			catch(Exception exception)
			{
				
			}
			catch (Error error) {
				
			}
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isStarted = false;
		if (camera == null) {
			return;
		}
		camera.stopPreview();
		// Detaches any preview callback before release, so no frame is delivered to it afterwards.
		camera.setPreviewCallback(null);
		camera.release();
		camera = null;
	}
	
	// 초기화
	private void initialize(Context context) {
		// CameraSurface를 등록
		holder = getHolder();
		// Registers this view for its own surface events, so the camera opens and closes with the
		// surface.
		holder.addCallback(this);
		// Camera preview needed push-buffer surfaces on older Android releases; newer releases
		// ignore this setting.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	

}
