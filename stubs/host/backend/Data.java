package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reading the data's lists: each top-level key of data.json is a list of records, each with an "id". */
final class Data {
    private Data() {
    }

    /** The list under that key, made empty when the data has none. */
    static JsonArray list(JsonObject data, String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    static JsonObject byId(JsonObject data, String key, int id) {
        return find(data, key, "id", id);
    }

    /** The first record of the list whose field has that value. */
    static JsonObject find(JsonObject data, String key, String field, Object value) {
        for (JsonElement element : list(data, key)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) return record;
        }
        return null;
    }

    /** The records of the list whose field has that value (a user's policies: field "user", the user's id). */
    static JsonArray where(JsonObject data, String key, String field, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list(data, key)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) found.add(record);
        }
        return found;
    }
}
