/*
 * The view-type codes below are what QueryListAdapter switches on. Both footers share TYPE_FOOTER,
 * so they get the same spacer row.
 */
package com.ai.aibrowser;

/**
 * An item of the query screen's list. Its view type picks its row.
 */
public abstract class ListItem {
    public static final int TYPE_SEARCH_HEADER = 0;
    public static final int TYPE_HISTORY_HEADER = 1;
    public static final int TYPE_HISTORY = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_HOT_HEADER = 4;
    public static final int TYPE_HOT = 5;

    public abstract int getViewType();
}
