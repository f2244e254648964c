/*
 * A stored query name, shown as a history row with a delete control.
 */
package com.ai.aibrowser;

/**
 * A stored query.
 */
public class HistoryItem extends ListItem {
    public final String name;

    public HistoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getViewType() {
        return TYPE_HISTORY;
    }
}
