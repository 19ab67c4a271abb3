package com.taltevo.android.browser;

/** Preference keys of the web view. */
public class BrowserPerferences {

    /** Whether the user accepted the web disclaimer; clearing the cache resets it. */
    public static final String KEY_DISCLAIMER_ACCEPTED = "key_disclaimer_accepted";
}
