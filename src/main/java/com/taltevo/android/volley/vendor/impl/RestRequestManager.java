package com.taltevo.android.volley.vendor.impl;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;

/** The app's request queue: Volley's, made for the application's context. */
public class RestRequestManager {

    private static RequestQueue sQueue;
    private static Context sQueueContext;

    public static synchronized RequestQueue getQueue() {
        Context context = VolleyTrigger.getContext();
        if (sQueue == null || sQueueContext != context) {
            if (sQueue != null) {
                sQueue.stop();
            }
            sQueue = Volley.newRequestQueue(context);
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
