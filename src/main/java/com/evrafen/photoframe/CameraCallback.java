/*
 * Declares the listener for shutter, raw, JPEG and preview-frame events from a camera capture.
 */
package com.evrafen.photoframe;

import android.hardware.Camera;

public interface CameraCallback {
    public void onJpegPictureTaken(byte[] data, Camera camera);
    public void onRawPictureTaken(byte[] data, Camera camera);
    public void onPreviewFrame(byte[] data, Camera camera);
    public void onShutter();
}
