package com.taltevo.android.volley.framwork;

/** A response that could not be parsed. */
public class ParseError extends com.android.volley.ParseError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
