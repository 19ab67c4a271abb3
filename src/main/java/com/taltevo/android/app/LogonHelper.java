package com.taltevo.android.app;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.utils.LoginUtils;
import com.taltevo.rest.user.LogonCommandResponse;

/**
 * The session of the logged-on user: a logon response stores it, offLine ends it.
 */
public class LogonHelper {

    public static boolean isLoggedIn() {
        return LocalPreferences.isLoggedIn(TaltevoApp.getContext());
    }

    public static void offLine(Context context) {
        LocalPreferences.offLine(context);
    }

    /**
     * A response without a session (null) leaves the user logged off.
     */
    public static void logonSuccess(Context context, String account, Integer regionCode, LogonCommandResponse response) {
        if (response != null) {
            LocalPreferences.logonSuccess(context, LoginUtils.getRegionCode(regionCode), account, response);
        }
    }
}
