package com.taltevo.android.volley.framwork.toolbox;

/** Volley's header parser: charset and cache headers of a response. */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}
