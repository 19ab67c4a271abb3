/*
 * Holds one app-wide instance that clears the app's notifications.
 */
package com.taltevo.android.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The notifications that pushed messages put up. */
public class PushNotification {

    private static PushNotification sInstance;

    private final Context mContext;

    private PushNotification(Context context) {
        // Keeps the application context, not the caller's, so the singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls ignore their context.
     */
    public static synchronized PushNotification getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushNotification(context);
        }
        return sInstance;
    }

    /** Removes every notification the app shows. */
    public void cancelNotification() {
        NotificationManagerCompat.from(mContext).cancelAll();
    }
}
