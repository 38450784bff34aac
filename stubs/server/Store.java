package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the API stand-in: the in-memory data, as named tables of JSON rows ("users",
 * "verify_codes", ...). A table is made on first use. The seed file (server/seed.json on the
 * class path) holds {"table": [row, ...], ...}; each row has a string "id".
 */
public class Store {
    private final Map<String, Table> tables = new LinkedHashMap<>();

    public synchronized Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table();
            tables.put(name, table);
        }
        return table;
    }

    public synchronized void load(Reader seed) {
        JsonObject json = JsonParser.parseReader(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                table(entry.getKey()).insert(row.getAsJsonObject());
            }
        }
    }
}
