package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click following the previous accepted one within MIN_CLICK_DELAY_TIME ms, so a
 * double tap does not run the action twice.
 */
public abstract class MildClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;

    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View v);
}
