/*
 * A RecyclerView row holder that carries the ListItem it shows in a public field; getItem returns
 * null until the field is assigned.
 */
package com.ai.aibrowser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the query list with the item it shows.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ListItem item;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ListItem getItem() {
        return item;
    }
}
