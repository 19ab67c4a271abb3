package com.taltevo.android.support.json;

/** A JSON text that could not be read. */
public class JSONException extends Exception {
    public JSONException(Throwable cause) {
        super(cause);
    }
}
