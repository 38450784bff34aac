package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in: one table of the {@link Store}, rows kept by their string "id" in
 * insertion order. Rows are live JsonObjects: a handler changes a row by changing the object.
 */
public class Table {
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private long lastId;

    /** Adds the row; gives it the next number as "id" when it has none. Returns the row. */
    public synchronized JsonObject insert(JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", String.valueOf(++lastId));
        }
        String id = row.get("id").getAsString();
        try {
            lastId = Math.max(lastId, Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // a non-numeric id leaves the numbering as it is
        }
        rows.put(id, row);
        return row;
    }

    /** The row with this id, or null. */
    public synchronized JsonObject get(String id) {
        return rows.get(id);
    }

    /** Removes the row with this id; returns it, or null when there was none. */
    public synchronized JsonObject remove(String id) {
        return rows.remove(id);
    }

    /** All rows, in insertion order. */
    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    /** The first row whose field equals the value (compared as strings), or null. */
    public synchronized JsonObject find(String field, String value) {
        List<JsonObject> found = where(field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows whose field equals the value (compared as strings), in insertion order. */
    public synchronized List<JsonObject> where(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            JsonElement element = row.get(field);
            if (element != null && element.isJsonPrimitive() && element.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }
}
