package com.taltevo.android.sdk.message.core;

import java.util.List;

/** The message service's settings of a session. */
public class MessagePreference {

    /** A session is usable only with at least one message access point to connect to. */
    public static boolean checkAccessPoints(List<String> accessPoints) {
        return accessPoints != null && !accessPoints.isEmpty();
    }
}
