package com.taltevo.android.manager;

import android.content.Context;

/**
 * The app's shared preferences.
 */
public class SharedPreferenceManager {

    private static final String SANDBOX = "shared_prefs";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
