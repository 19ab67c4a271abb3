package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.view.View;

public class StatusBarCompat {

    /** Dark status-bar text (and icons) on a light bar when dark is true. */
    public static void setStatusTextColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
