package com.taltevo.tachikoma.commons.util.bean;

import com.google.gson.Gson;

/**
 * Replacement of the shared commons bean helper: copies the same-named fields of a bean into a
 * new instance of another class (through Gson).
 */
public class ConvertHelper {

    private static final Gson GSON = new Gson();

    public static <T> T convert(Object src, Class<T> targetClass) {
        return GSON.fromJson(GSON.toJsonTree(src), targetClass);
    }
}
