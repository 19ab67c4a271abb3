package com.taltevo.android.access;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

/** Checks that the user may use a feature. */
public class AccessController {

    /** AUTH: true for a logged-on user. */
    public static boolean verify(Context context, Access access) {
        return LocalPreferences.isLoggedIn(context);
    }
}
