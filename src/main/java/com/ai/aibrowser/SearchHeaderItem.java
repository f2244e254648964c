/*
 * The search section's header row, which shows query_search_header.
 */
package com.ai.aibrowser;

public class SearchHeaderItem extends QueryHistoryEntry {
    @Override
    public int getViewType() {
        return TYPE_SEARCH_HEADER;
    }
}
