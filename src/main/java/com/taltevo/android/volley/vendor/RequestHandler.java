/*
 * An abstract contract that a host screen implements so its views can queue and cancel requests,
 * show or hide progress, receive REST results and start an activity for a result. It keeps only
 * the Activity given at construction.
 */
package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

/** What a view that sends requests needs from its host screen: queueing, progress and results. */
public abstract class RequestHandler {

    /**
     * Protected and not final, so subclasses read it, and may replace it, directly.
     */
    protected Activity context;

    public RequestHandler(Activity context) {
        this.context = context;
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errCode, String errDesc);

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    public interface OnRequestForResultListener {
    }
}
