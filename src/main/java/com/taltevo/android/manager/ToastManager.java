/*
 * Shows short toasts from a string or a string resource. A null context shows nothing, and toast
 * is the resource form under another name.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {

    public static void showToastShort(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastShort(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, int resId) {
        showToastShort(context, resId);
    }
}
