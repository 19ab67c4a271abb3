/*
 * Treats null and zero-length strings as empty; whitespace counts as content.
 */
package com.taltevo.android.core.log;

public class Utils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
