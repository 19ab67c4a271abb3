/*
 * Loads the AppCompat back-arrow drawable for tool bars through ContextCompat, so the given
 * context's theme applies.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class ToolBarUtils {

    /**
     * The tool bar's back arrow.
     */
    public static Drawable getNavigationBackDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material);
    }
}
