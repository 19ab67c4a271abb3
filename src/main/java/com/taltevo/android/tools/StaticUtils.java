package com.taltevo.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.util.UUID;

public class StaticUtils {

    public static int dpToPixel(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static String sRandomDeviceId;

    /** The device's Android id, or, where it has none, a random id kept for the process. */
    public static synchronized String getDeviceID(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        if (sRandomDeviceId == null) {
            sRandomDeviceId = UUID.randomUUID().toString();
        }
        return sRandomDeviceId;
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

    /** The WeChat open platform app id of this build, from its resources. */
    public static String getAppIdWechat() {
        return TaltevoApp.getResources().getString(R.string.wechat_app_id);
    }

    /** The channel this build was published through (0: the app's own). */
    public static int getTrackPid() {
        return TaltevoApp.getResources().getInteger(R.integer.track_pid);
    }
}
