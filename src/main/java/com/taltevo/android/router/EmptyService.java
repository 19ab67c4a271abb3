package com.taltevo.android.router;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A route's service whose work this app doesn't hold: it is started with the route's
 * extras and stops at once. Each such service extends it.
 */
public abstract class EmptyService extends Service {

    protected static void start(Context context, Class<? extends EmptyService> service, Bundle extras) {
        context.startService(new Intent(context, service).putExtras(extras));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
