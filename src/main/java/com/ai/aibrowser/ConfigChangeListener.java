/*
 * EventBus calls this with the action name and its payload.
 */
package com.ai.aibrowser;

public interface ConfigChangeListener {
    void onListenerChange(String action, Object params);
}
