/*
 * Copies a JSONObject's top-level keys and values into an insertion-ordered map; nested objects
 * and arrays stay JSONObject and JSONArray values.
 */
package com.solvolix.sdk.core.utils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonUtils {
    public static Map<String, Object> jsonToMap(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt never throws and returns each value as it is stored.
            map.put(key, object.opt(key));
        }
        return map;
    }
}
