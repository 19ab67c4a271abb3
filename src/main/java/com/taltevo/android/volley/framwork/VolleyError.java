package com.taltevo.android.volley.framwork;

/** Volley's error of a request. */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(String message) {
        super(message);
    }
}
