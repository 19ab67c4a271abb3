/*
 * Every show method ends in the private toast method, which checks context and text before
 * building a Toast; resource ids are turned into text first.
 */
package com.taltevo.android.utils.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short and long toasts from text or a string resource; empty text shows nothing. */
public class ToastManager {

    /**
     * The short form of showToastShort.
     */
    public static void show(Context context, int resId) {
        showToastShort(context, resId);
    }

    public static void show(Context context, String msg) {
        showToastShort(context, msg);
    }

    public static void showToastShort(Context context, int resId) {
        // getString runs before the null check in toast, so the resource overloads need a non-null
        // context.
        showToastShort(context, context.getString(resId));
    }

    public static void showToastShort(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, int resId) {
        showToastLong(context, context.getString(resId));
    }

    public static void showToastLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String msg, int duration) {
        // TextUtils.isEmpty treats null and "" as empty; whitespace-only text still shows.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
