package com.taltevo.android.utils.shortcutbadger;

import android.content.Context;
import android.content.Intent;

/** The unread count on the launcher icon, set through the launchers' badge broadcast. */
public class ShortcutBadger {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static void removeCount(Context context) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
