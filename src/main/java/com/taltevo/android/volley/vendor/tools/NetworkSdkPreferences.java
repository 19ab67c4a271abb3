package com.taltevo.android.volley.vendor.tools;

import android.content.Context;

/**
 * Where requests go. The API server's base URL is the setting "taltevo.server" (a system property, e.g.
 * http://127.0.0.1:8087, set by the start command and the tests); the content server and token are those of the
 * session.
 */
public class NetworkSdkPreferences {

    public static final String SERVER_PROPERTY = "taltevo.server";

    public static String getUrl(String api) {
        if (api != null && api.contains("://")) {
            return api;
        }
        return System.getProperty(SERVER_PROPERTY, "") + api;
    }

    public static String getContentServer(Context context) {
        return Preferences.getString(context, Preferences.PREF_KEY_CONTENT_SERVER);
    }

    public static void saveContentServer(Context context, String contentServer) {
        Preferences.saveString(context, Preferences.PREF_KEY_CONTENT_SERVER, contentServer);
    }

    public static String getToken(Context context) {
        return Preferences.getString(context, Preferences.PREF_KEY_TOKEN);
    }
}
