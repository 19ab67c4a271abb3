/*
 * Cancels one of this app's posted notifications by its id, through the compat notification
 * manager.
 */
package com.taltevo.android.tools;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
