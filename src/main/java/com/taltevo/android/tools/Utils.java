package com.taltevo.android.tools;

import java.io.Closeable;

public class Utils {

    public static boolean isNullString(String s) {
        return s == null || s.trim().length() == 0;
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
