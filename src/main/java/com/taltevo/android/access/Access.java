package com.taltevo.android.access;

/** What a feature needs before it may run; AUTH: a logged-on user. */
public enum Access {
    AUTH
}
