package com.taltevo.android.volley.framwork;

/**
 * The app's request type. It is a Volley request, so Volley's queue runs it; the subclass parses into the app's own
 * {@link Response} and {@link NetworkResponse}.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** An ignored request leaves no response in the queue's cache. */
    public Request<T> setIgnoreHistory(boolean ignoreHistory) {
        setShouldCache(!ignoreHistory);
        return this;
    }

    @Override
    public Cache.Entry getCacheEntry() {
        com.android.volley.Cache.Entry entry = super.getCacheEntry();
        return entry == null || entry instanceof Cache.Entry ? (Cache.Entry) entry : new Cache.Entry(entry);
    }

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        return parsed.error == null ? com.android.volley.Response.success(parsed.result, parsed.cacheEntry)
                : com.android.volley.Response.error(parsed.error);
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);
}
