/*
 * QueryListAdapter calls these from its click handlers, passing the holder, the bound position,
 * the item and the action code.
 */
package com.ai.aibrowser;

/**
 * What the query list reports: action 4 deletes a history row, action 5 is the history header's
 * clear-all; column 1 is a tap on the row itself.
 */
public interface OnItemActionListener {
    void onItemAction(ViewHolder viewHolder, int index, Object item, int action);

    void onItemClick(ViewHolder viewHolder, int column);
}
