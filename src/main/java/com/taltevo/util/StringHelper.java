package com.taltevo.util;

import com.google.gson.Gson;

/**
 * Replacement of the shared string helper: toJsonString gives an object's JSON (Gson).
 */
public class StringHelper {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
