/*
 * The history section's header, bound with a clear-all control.
 */
package com.ai.aibrowser;

public class HistoryHeaderItem extends ListItem {
    @Override
    public int getViewType() {
        return TYPE_HISTORY_HEADER;
    }
}
