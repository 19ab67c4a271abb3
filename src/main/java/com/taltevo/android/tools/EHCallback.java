package com.taltevo.android.tools;

/** A step to run once an earlier one has finished. */
public interface EHCallback {
    void onCallback();
}
