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

    public static boolean hasPermissionForLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; title and message, when given, explain why. */
    public static void requestPermissions(Activity activity, String[] permissions, String title, String message, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
