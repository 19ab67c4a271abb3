/*
 * Part of the stand-in REST server (see StubServer): its state, tables of JSON rows, loaded from the data files at
 * start and changed by the requests.
 */
package com.taltevo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubState {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    synchronized void load(InputStream in) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                table(entry.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    /** The table's rows, to read or change; an unknown table starts empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows whose field has the value (a number, a string or a boolean). */
    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            boolean match = e == null || e.isJsonNull() ? value == null
                    : value instanceof Number ? e.getAsLong() == ((Number) value).longValue()
                    : value != null && e.getAsString().equals(String.valueOf(value));
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row, giving it the next id of the table when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                max = Math.max(max, r.has("id") ? r.get("id").getAsLong() : 0);
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }
}
