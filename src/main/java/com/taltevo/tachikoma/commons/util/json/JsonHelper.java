package com.taltevo.tachikoma.commons.util.json;

import com.google.gson.Gson;

/**
 * Replacement of the shared commons JSON helper (Gson).
 */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
