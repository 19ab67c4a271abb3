/*
 * Stores the logged-on user's UserInfo as a JSON string under one preferences key; update
 * overwrites it and get parses it back.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

/**
 * The logged-on user's profile, kept as JSON in the app's preferences.
 */
public class UserCacheSupport {

    private static final String PREFERENCES = "user_cache";
    private static final String KEY_USER_INFO = "user_info";

    public static UserInfo get(Context context) {
        // When nothing is stored, the JSON passed to GsonHelper is null.
        return GsonHelper.fromJson(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER_INFO, null), UserInfo.class);
    }

    public static void update(Context context, UserInfo userInfo) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_USER_INFO, GsonHelper.toJson(userInfo)).apply();
    }
}
