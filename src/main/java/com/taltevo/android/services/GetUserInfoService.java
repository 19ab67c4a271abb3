package com.taltevo.android.services;

import android.content.Context;

import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Refreshes the logged-on user's profile from the server after logon; GetUserInfoRequest keeps it in
 * UserCacheSupport.
 */
public class GetUserInfoService {

    public static void startService(Context context) {
        RestRequestManager.addRequest(new GetUserInfoRequest(context).call(), GetUserInfoService.class);
    }
}
