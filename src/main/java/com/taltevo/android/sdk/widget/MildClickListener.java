package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within half a second.
 */
public abstract class MildClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long mLastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClick == 0 || now - mLastClick >= MIN_INTERVAL) {
            mLastClick = now;
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View v);
}
