package com.taltevo.android.sdk.map;

import android.content.Context;

/** A screen's access to the location service: one locate at a time, stopped with the screen. */
public class MapHelper {

    private final LocationService mLocationService;

    public MapHelper(Context context) {
        mLocationService = new LocationService(context);
    }

    /** Starts a locate whose results go to the listener. */
    public void locate(LocateResultListener listener) {
        mLocationService.setLocateResultListener(listener);
        mLocationService.startLocate();
    }

    public void stopLocate() {
        mLocationService.stopLocate();
    }

    /** The screen is no longer seen: the locate stops. */
    public void onStop() {
        stopLocate();
    }
}
