/*
 * The hot-search block's title row in the query list.
 */
package com.ai.aibrowser;

public class HotSearchHeaderItem extends QueryHistoryEntry {
    @Override
    public int getViewType() {
        return TYPE_HOT_HEADER;
    }
}
