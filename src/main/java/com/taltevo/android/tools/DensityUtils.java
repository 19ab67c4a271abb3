/*
 * Reads the status bar and action bar heights in pixels, returning 0 when either cannot be
 * resolved.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it is not
        // defined.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // actionBarSize is a dimension in complex form, converted with the current display
            // metrics.
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
