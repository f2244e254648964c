/*
 * A single in-process publish-subscribe hub. Listeners register per action string, and
 * notifyListeners calls them in order on the caller's thread, e.g. SearchEngineSelector publishes
 * "search_engine".
 */
package com.ai.aibrowser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells the listeners registered for an action when it happens.
 */
public class EventBus {
    public static EventBus instance;
    public final Map<String, List<ConfigChangeListener>> listeners = new HashMap<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void register(String action, ConfigChangeListener listener) {
        // Duplicates are not checked, so a listener registered twice is called twice per notify.
        listeners.computeIfAbsent(action, a -> new ArrayList<>()).add(listener);
    }

    public synchronized void unregister(String action, ConfigChangeListener listener) {
        List<ConfigChangeListener> list = listeners.get(action);
        if (list != null) {
            // Removes only one occurrence. An empty list is left in the map.
            list.remove(listener);
        }
    }

    public void notifyListeners(String action, Object params) {
        List<ConfigChangeListener> list;
        synchronized (this) {
            // Copies under the lock and calls outside it, so a listener may register or unregister
            // during its callback without a ConcurrentModificationException. An unknown action
            // reaches no one.
            list = new ArrayList<>(listeners.getOrDefault(action, new ArrayList<>()));
        }
        for (ConfigChangeListener listener : list) {
            listener.onListenerChange(action, params);
        }
    }
}
