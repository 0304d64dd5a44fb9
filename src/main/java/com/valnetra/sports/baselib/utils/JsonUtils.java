/*
 * Turns objects into JSON and back through one shared Gson held in a static field; the instance
 * accessor hands out that same Gson object.
 */
package com.valnetra.sports.baselib.utils;

import com.google.gson.Gson;

/** Gson access. */
public class JsonUtils {

    public static final JsonUtils instance = new JsonUtils();

    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
