/*
 * Converts between objects and JSON text with one shared Gson instance. The reading methods catch
 * JsonSyntaxException: fromJson returns null, and parseList returns a new empty list, for null,
 * empty or malformed text.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion with Gson. Bad or empty input gives null (objects) or an empty list (lists)
 * instead of an exception.
 */
public final class JsonUtils2 {

    private static final Gson GSON = new Gson();

    private JsonUtils2() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> itemType) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // getParameterized builds the List of itemType type at runtime, because a class
            // literal cannot name a generic List.
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, itemType).getType());
            // Gson returns null for the JSON text null, which becomes an empty list here.
            return list == null ? new ArrayList<>() : list;
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }
}
