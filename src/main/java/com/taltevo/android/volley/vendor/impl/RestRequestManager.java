package com.taltevo.android.volley.vendor.impl;

import android.content.Context;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;

/** The app's request queue: Volley's, with its disk cache in the application's cache folder. */
public class RestRequestManager {

    private static RequestQueue sQueue;
    private static Context sQueueContext;

    public static synchronized RequestQueue getQueue() {
        Context context = VolleyTrigger.getContext();
        if (sQueue == null || sQueueContext != context) {
            if (sQueue != null) {
                sQueue.stop();
            }
            sQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            sQueue.start();
            sQueueContext = context;
        }
        return sQueue;
    }

    /** The tag (a screen, a repository, a name) lets cancelAll drop the request; a null request is skipped. */
    public static void addRequest(Request<?> request, Object tag) {
        if (request != null) {
            if (tag != null) {
                request.setTag(tag);
            }
            getQueue().add(request);
        }
    }

    public static void cancelAll(Object tag) {
        if (tag != null) {
            getQueue().cancelAll(tag);
        }
    }
}
