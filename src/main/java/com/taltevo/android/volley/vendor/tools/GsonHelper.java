/*
 * Keeps one shared Gson instance that every method here uses. toJson and fromJson pass objects and
 * JSON text through it. toStringMap turns an object into a JSON tree and walks it with put, which
 * writes one flat string entry for each primitive it finds.
 */
package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.util.Map;

public class GsonHelper {

    private static final Gson GSON = newGson();

    public static Gson newGson() {
        return new Gson();
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** Null for null, empty or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty text returns null without calling Gson.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Any exception during parsing, from malformed text or a type mismatch, also returns
            // null, so a caller cannot tell bad JSON from absent JSON.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flattens an object into request parameters: a nested field is named "outer.inner", a list item "list[0]";
     * null fields are left out.
     */
    public static void toStringMap(String prefix, Object obj, Map<String, String> out) {
        if (obj != null) {
            put(prefix, obj instanceof JsonElement ? (JsonElement) obj : GSON.toJsonTree(obj), out);
        }
    }

    private static void put(String name, JsonElement element, Map<String, String> out) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                // With a null prefix, top-level keys stand alone. For example, {"a":{"b":1}} gives
                // "a.b" mapped to "1".
                put(name == null ? entry.getKey() : name + "." + entry.getKey(), entry.getValue(), out);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                put(name + "[" + i + "]", array.get(i), out);
            }
        } else if (element.isJsonPrimitive() && name != null) {
            out.put(name, element.getAsString());
        }
    }
}
