package com.taltevo.android.utils;

import android.net.Uri;

import java.util.Map;

public class UrlUtils {

    /** The URL with the parameters added to its query, encoded. */
    public static String appendParameters(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
