package com.taltevo.android.vendor.saas.mmkv;

import com.taltevo.android.app.mmkv.UserInfoCache;

/**
 * SaaS session values. A SaaS logon stores its token through LogonHelper.logonSuccess like any other logon.
 */
public class SaasMMKV {

    public static String getLoginToke() {
        return UserInfoCache.getToken();
    }
}
