/*
 * Holds one shared Gson instance and a shortcut that parses a string into a class.
 */
package com.ai.aibrowser;

import com.google.gson.Gson;

public class JsonUtils {
    public static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
