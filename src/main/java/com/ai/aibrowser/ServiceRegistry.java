/*
 * Keeps, for each service interface, a list of implementation entries sorted by descending
 * priority. Registering again under a key the service already holds replaces that entry, so keys
 * stay unique per service. Registration and lookup both synchronize on the class.
 * getServiceClasses returns a fresh list of the implementation classes in priority order.
 */
package com.ai.aibrowser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation classes registered for each service interface, highest priority first.
 */
public class ServiceRegistry {
    /**
     * LinkedHashMap keeps services in the order they were first registered; each list inside stays
     * sorted by the methods below.
     */
    public static final Map<Class<?>, List<Entry>> services = new LinkedHashMap<>();

    public static class Entry {
        public final String key;
        public final Class<?> implementation;
        public final int priority;

        Entry(String key, Class<?> implementation, int priority) {
            this.key = key;
            this.implementation = implementation;
            this.priority = priority;
        }
    }

    public static void registerService(Class<?> service, String key, Class<?> implementation, boolean singleton) {
        registerServiceWithPriority(service, key, implementation, singleton, 0);
    }

    public static synchronized void registerServiceWithPriority(Class<?> service, String key, Class<?> implementation,
                                                                boolean singleton, int priority) {
        List<Entry> entries = services.computeIfAbsent(service, s -> new ArrayList<>());
        // Removing the old entry before adding is what makes a repeat key a replacement instead of
        // a duplicate.
        entries.removeIf(entry -> entry.key.equals(key));
        entries.add(new Entry(key, implementation, priority));
        // List.sort is stable, so equal priorities keep insertion order, e.g. registering
        // priorities 0, 5, 0 yields 5, first 0, second 0.
        entries.sort((a, b) -> Integer.compare(b.priority, a.priority));
    }

    public static synchronized List<Class<?>> getServiceClasses(Class<?> service) {
        List<Class<?>> classes = new ArrayList<>();
        // An unknown service gives an empty list, and the copy means callers cannot reorder or
        // change the registry's own list.
        for (Entry entry : services.getOrDefault(service, new ArrayList<>())) {
            classes.add(entry.implementation);
        }
        return classes;
    }
}
