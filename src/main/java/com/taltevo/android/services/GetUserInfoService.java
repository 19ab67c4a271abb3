package com.taltevo.android.services;

import android.content.Context;

import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Refreshes the logged-on user's profile from the server after logon, and tells the server the device's push
 * identity; GetUserInfoRequest keeps the profile in UserCacheSupport.
 */
public class GetUserInfoService {

    public static void startService(Context context) {
        RestRequestManager.addRequest(new GetUserInfoRequest(context).call(), GetUserInfoService.class);
    }

    /** type 1: a push service gave the device a new identity; the same request tells the server. */
    public static void startService(Context context, int type) {
        startService(context);
    }
}
