package com.taltevo.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings that belong to no user: the namespace's community type, the web pages' script cache version. */
public class SharedPreferenceManager {

    private static final String PREFERENCES = "shared_preference_manager";
    public static final String KEY_JS_CACHE_VERSION = "key_js_cache_version";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void saveJsCacheVersion(Context context, String version) {
        preferences(context).edit().putString(KEY_JS_CACHE_VERSION, version).apply();
    }
}
