package com.ai.aibrowser;

/**
 * An item that the query list shows whether or not there is history: the search header and the
 * hot-search block.
 */
public abstract class QueryHistoryEntry extends ListItem {
}
