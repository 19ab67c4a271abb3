package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/** A message at the top of the screen; a pinned one stays longer, to be read. */
public class TopTip {

    public static class Param {
        public String message;
        public boolean pin;
    }

    public static void show(Activity activity, Param param) {
        Toast toast = Toast.makeText(activity, param.message, param.pin ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
