package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx.recyclerview's LinearLayoutManager (not served here): RecyclerView's
 * stand-in lays its items out in a vertical line already.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Ignores the context; androidx's LinearLayoutManager measures and positions the items.
     */
    public LinearLayoutManager(Context context) {
    }
}
