/*
 * Forwards each message unchanged to android.util.Log at debug, info or error level under the
 * given tag.
 */
package com.taltevo.android.developer;

import android.util.Log;

/** The app's log. */
public class ELog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
