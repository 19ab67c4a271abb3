/*
 * Converts the screen's rotation into degrees and combines it with a camera's mounting angle to
 * get the turn its preview needs. The result of getDisplayRotation is meant to be passed as the
 * degrees argument of getDisplayOrientation.
 */
package com.taltevo.android.vendor.module.aclink.main.face.facedetect;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

public class CameraUtil {

    /** The screen's rotation in degrees. */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The preview turn that shows the camera upright at this screen rotation (front mirrored). */
    public static int getDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the sum is subtracted from 360. For example,
            // orientation 270 and degrees 90 give (360 - 0) % 360, which is 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For the back camera, orientation 90 and degrees 0 give 90.
        return (info.orientation - degrees + 360) % 360;
    }
}
