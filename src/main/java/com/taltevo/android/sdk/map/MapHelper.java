package com.taltevo.android.sdk.map;

import android.content.Context;

/**
 * One-shot locating for a screen, through LocationService.
 */
public class MapHelper {

    private final LocationService locationService;

    public MapHelper(Context context) {
        locationService = new LocationService(context);
    }

    public void locate(LocateResultListener listener) {
        locationService.setLocateResultListener(listener);
        locationService.startLocate();
    }

    public void stopLocate() {
        locationService.stopLocate();
    }

    public void onStop() {
        stopLocate();
    }
}
