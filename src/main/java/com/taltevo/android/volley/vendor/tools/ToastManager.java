/*
 * Shows a short toast with the message, and does nothing when the context is null.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {

    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
