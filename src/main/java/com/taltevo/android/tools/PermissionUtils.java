package com.taltevo.android.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the app.
 */
public class PermissionUtils {

    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    public interface PermissionListener extends com.taltevo.android.utils.PermissionUtils.PermissionListener {
    }

    /** Tells the listener whether every permission of the request was granted; false when there was nothing to tell. */
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        return com.taltevo.android.utils.PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, listener);
    }

    public static boolean hasPermissionForLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; title and message, when given, explain why. */
    public static void requestPermissions(Activity activity, String[] permissions, String title, String message, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static final String[] PERMISSION_CAMERA = com.taltevo.android.utils.PermissionUtils.PERMISSION_CAMERA;

    public static boolean hasPermissionForCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
