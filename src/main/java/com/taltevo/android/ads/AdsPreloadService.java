package com.taltevo.android.ads;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.EmptyService;

/** Route target whose work this app doesn't hold: the ad preload service, started with the route's extras. */
public class AdsPreloadService extends EmptyService {

    public static void preload(Context context, Bundle bundle) {
        start(context, AdsPreloadService.class, bundle);
    }
}
