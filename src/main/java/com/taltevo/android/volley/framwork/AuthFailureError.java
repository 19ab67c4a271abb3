package com.taltevo.android.volley.framwork;

/** Volley's error for headers or params that cannot be given. */
public class AuthFailureError extends com.android.volley.AuthFailureError {
}
