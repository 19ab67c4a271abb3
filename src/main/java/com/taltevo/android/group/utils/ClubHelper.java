package com.taltevo.android.group.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * What the club (interest group) screens keep of the logged-on user's clubs while the app runs; logging off
 * recycles it, so the next user starts empty.
 */
public class ClubHelper {

    private static final Map<Long, Object> sClubs = new HashMap<>();

    public static synchronized void recycle() {
        sClubs.clear();
    }
}
