package com.taltevo.android.volley.vendor.tools;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.taltevo.android.utils.Logger;

public class Formatter {

    /** Logs an object, or a JSON text, as indented JSON under the URL. */
    public static void printJson(String tag, Object obj, String url) {
        String json;
        try {
            json = new GsonBuilder().setPrettyPrinting().create()
                    .toJson(obj instanceof String ? JsonParser.parseString((String) obj) : obj);
        } catch (Exception e) {
            json = String.valueOf(obj);
        }
        Logger.d(tag, url + "\n" + json);
    }
}
