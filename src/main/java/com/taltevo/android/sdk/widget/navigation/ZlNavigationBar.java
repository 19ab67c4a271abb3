package com.taltevo.android.sdk.widget.navigation;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** The navigation bar of a screen: its action bar. */
public class ZlNavigationBar {

    private final Activity mActivity;

    public ZlNavigationBar(Activity activity) {
        mActivity = activity;
    }

    /** The divider under the bar is its elevation shadow. */
    public void setShowDivider(boolean show) {
        ActionBar actionBar = mActivity instanceof AppCompatActivity ? ((AppCompatActivity) mActivity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setElevation(show ? 4 * mActivity.getResources().getDisplayMetrics().density : 0);
        }
    }
}
