/*
 * Maps a path to an activity class name. getClassName returns null for a path it does not know.
 */
package com.ai.aibrowser;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: the activity class name for each path.
 */
public class RouteRegistry {
    public final Map<String, String> routes = new HashMap<>();

    public void register(String scheme, String host, String path, String className, boolean exported) {
        // Only the path is the key. Scheme, host and exported are not kept, so a second
        // registration of the same path replaces the first.
        routes.put(path, className);
    }

    public String getClassName(String path) {
        return routes.get(path);
    }
}
