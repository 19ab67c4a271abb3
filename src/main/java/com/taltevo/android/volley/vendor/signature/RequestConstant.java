package com.taltevo.android.volley.vendor.signature;

/** The names of the common parameters that signed requests carry. */
public interface RequestConstant {

    String PARAM_APP_KEY = "appKey";

    String PARAM_TIMESTAMP = "timestamp";

    String PARAM_NONCE = "nonce";

    String PARAM_SIGNATURE = "signature";
}
