/*
 * Holds either a parsed result with its cache entry or a VolleyError. Request treats a null error
 * as success and turns this into Volley's Response.
 */
package com.taltevo.android.volley.framwork;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/** A parsed response or its error, handed back to Volley by {@link Request}. */
public class Response<T> {

    public interface Listener<T> extends com.android.volley.Response.Listener<T> {
    }

    public interface ErrorListener extends com.android.volley.Response.ErrorListener {
    }

    /**
     * The factories set one side only: success leaves error null, and error leaves result and
     * cacheEntry null. A success may still carry a null result.
     */
    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    /**
     * Private, so instances come only from success and error.
     */
    private Response(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }
}
