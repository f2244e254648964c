/*
 * Pairs keys with values by index into an insertion-ordered map, stopping at the shorter array; a
 * repeated key keeps its last value but its first position.
 */
package com.solvolix.sdk.core.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapUtils {
    public static Map<String, Object> toMap(String[] keys, Object[] values) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
