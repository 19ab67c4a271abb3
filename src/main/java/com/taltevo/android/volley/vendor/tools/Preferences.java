/*
 * Reads and writes one private SharedPreferences file that holds the session's token, content
 * server and access points. Every write uses apply, so the disk write happens asynchronously.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/** The network SDK's own store: the session's token, content server and access points. */
public class Preferences {

    private static final String NAME = "network_sdk_prefs";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes all three values in one edit. The access points are joined with commas, and a null
     * list is stored as "".
     */
    public static void logonSuccess(Context context, String token, String contentServer, List<String> accessPoints) {
        sp(context).edit()
                .putString(PREF_KEY_TOKEN, token)
                .putString(PREF_KEY_CONTENT_SERVER, contentServer)
                .putString(PREF_KEY_ACCESS_POINTS, accessPoints == null ? "" : TextUtils.join(",", accessPoints))
                .apply();
    }

    /**
     * Removes only the token; the content server and access points stay stored.
     */
    public static void offLine(Context context) {
        sp(context).edit().remove(PREF_KEY_TOKEN).apply();
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never saved reads as "" and never as null.
        return sp(context).getString(key, "");
    }
}
