/*
 * The search section's footer, drawn as the shared spacer.
 */
package com.ai.aibrowser;

public class SearchFooterItem extends ListItem {
    @Override
    public int getViewType() {
        return TYPE_FOOTER;
    }
}
