/*
 * Delegates the Wi-Fi check to NetHelper.
 */
package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.tools.NetHelper;

public class NetStateHelper {

    public static boolean isWifiConnected(Context context) {
        return NetHelper.isWifiConnected(context);
    }
}
