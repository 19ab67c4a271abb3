package com.taltevo.android.tools;

public class StringUtils {

    /** The text without its HTML tags. */
    public static String stripTags(String html) {
        return html == null ? null : html.replaceAll("<[^>]*>", "");
    }
}
