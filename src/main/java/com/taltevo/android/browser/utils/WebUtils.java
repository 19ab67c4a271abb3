package com.taltevo.android.browser.utils;

import android.content.Context;
import android.webkit.CookieManager;

/** Web view helpers. */
public class WebUtils {

    /** Drops every web view cookie, e.g. when the user goes off line. */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
