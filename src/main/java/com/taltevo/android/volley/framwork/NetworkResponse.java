package com.taltevo.android.volley.framwork;

/** Volley's network response (status, body, headers, time), as the app's requests parse it. */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
