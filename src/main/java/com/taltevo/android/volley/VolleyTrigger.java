/*
 * Holds static network-layer state. init must run before requests are made: it stores the
 * application context and a NetHelper. The getters then supply requests with a context, a
 * connectivity check, a device id, a User-Agent and a context header.
 */
package com.taltevo.android.volley;

import android.content.Context;
import android.os.Build;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Collections;

/** The network SDK's bridge to the app: its context, network state and the identity that requests carry. */
public class VolleyTrigger {

    private static Context sContext;
    /**
     * Null until init runs; RestRequestBase then skips its connectivity check.
     */
    private static NetHelper sNetHelper;

    public static void init(Context context) {
        // Only the application context is kept, so a screen's context is not held in a static
        // field.
        sContext = context.getApplicationContext();
        sNetHelper = new NetHelper(sContext);
    }

    public static Context getContext() {
        return sContext;
    }

    public static NetHelper getNetHelper() {
        return sNetHelper;
    }

    public static String getDeviceId() {
        return StaticUtils.getDeviceID(sContext);
    }

    public static String getUserAgent() {
        // The form is the app name and version, then the Android release and device model in
        // parentheses.
        return "Taltevo/" + StaticUtils.getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getXContext() {
        // A JSON object with the single key namespaceId, taken from the app's base config.
        return GsonHelper.toJson(Collections.singletonMap("namespaceId", TaltevoApp.getBaseConfig().getNamespace()));
    }
}
