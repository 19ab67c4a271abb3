/*
 * Each listener instance keeps its own last accepted time, so separate instances throttle
 * independently. Times come from elapsedRealtime, which is not affected by changes to the wall
 * clock.
 */
package com.taltevo.android.sdk.widget.mildlistener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;


/**
 * Item click listener that drops an item click following the previous accepted one within
 * MIN_CLICK_DELAY_TIME ms.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Set one window before zero so the very first click is always accepted, since elapsedRealtime
     * is never negative.
     */
    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        // For example, after a click accepted at 1000 ms, a click at 1400 is dropped and one at
        // 1500 is accepted; dropped clicks do not move the window.
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onMildItemClick(parent, view, position, id);
        }
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
