package com.taltevo.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.taltevo.android.rest.user.ListUserAddressesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

/**
 * Refreshes local caches from the server. Sync code 2 reloads the user's addresses into the
 * address cache. The service stops once its request is over.
 */
public class DataSync extends Service {

    private static final String KEY_SYNC_CODE = "key_sync_code";
    private static final int SYNC_ADDRESS = 2;

    public static void startService(Context context, int syncCode) {
        Intent intent = new Intent(context, DataSync.class);
        intent.putExtra(KEY_SYNC_CODE, syncCode);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && intent.getIntExtra(KEY_SYNC_CODE, 0) == SYNC_ADDRESS) {
            ListUserAddressesRequest request = new ListUserAddressesRequest(this);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    if (state != RestRequestBase.RestState.RUNNING) {
                        stopSelf(startId);
                    }
                }
            });
            RestRequestManager.addRequest(request.call(), this);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
