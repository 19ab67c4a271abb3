package com.taltevo.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;

import com.taltevo.android.app.TaltevoApp;

import java.util.UUID;

public class StaticUtils {

    public static int dpToPixel(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The device's Android id, or a new random id where it has none. */
    public static String getDeviceID(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null && !id.isEmpty() ? id : UUID.randomUUID().toString();
    }

    public static String getDeviceId() {
        return getDeviceID(TaltevoApp.getContext());
    }

    public static int getVersionCode() {
        return TaltevoApp.getBaseConfig().getVersionCode();
    }

    public static String getVersionName() {
        return TaltevoApp.getBaseConfig().getVersionName();
    }
}
