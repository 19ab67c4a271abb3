package com.taltevo.android.support.json;

/**
 * A JSON object read from text (Android's org.json does the parsing).
 */
public class JSONObject {
    private final org.json.JSONObject json;

    public JSONObject(String text) throws JSONException {
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    /** The value under name as text, or "" when there is none. */
    public String optString(String name) {
        return json.optString(name);
    }
}
