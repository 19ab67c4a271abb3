/*
 * Holds a blank-string test.
 */
package com.taltevo.android.utils;

public class Utils {

    public static boolean isNullString(String s) {
        // Whitespace-only counts as empty: "  " trims to length 0.
        return s == null || s.trim().length() == 0;
    }
}
