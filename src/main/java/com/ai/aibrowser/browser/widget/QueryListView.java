/*
 * A RecyclerView that installs a vertical LinearLayoutManager when it is inflated from XML, so
 * layouts that use it need no layout manager set in code.
 */
package com.ai.aibrowser.browser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The query screen's suggestion list, with its own vertical layout.
 */
public class QueryListView extends RecyclerView {
    public QueryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
