/*
 * A spacer after the hot-search block, drawn as an empty view.
 */
package com.ai.aibrowser;

public class HotSearchFooterItem extends QueryHistoryEntry {
    @Override
    public int getViewType() {
        return TYPE_FOOTER;
    }
}
