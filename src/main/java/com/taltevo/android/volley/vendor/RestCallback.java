package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * What a {@link RestRequestBase} reports, on the main thread: RUNNING, then onRestComplete or onRestError, then DONE;
 * QUIT when the request is dropped (no network, or cancelled).
 */
public interface RestCallback {

    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /** Returning false lets the request show errDesc to the user. */
    boolean onRestError(RestRequestBase request, int errCode, String errDesc);

    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
