package com.taltevo.android.tools;

import java.io.Closeable;

public class Utils {

    public static boolean isNullString(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A link of the app's own scheme, not a route of the router. */
    public static boolean isTaltevoUrl(String url) {
        return url != null && url.startsWith("taltevo://");
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
