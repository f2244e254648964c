/*
 * Binds a list of suggestion strings to rows inflated from item_query_row. Each row hides its
 * delete control and shows its fill control. Tapping the row reports option 1 and tapping the fill
 * control reports option 10003, both to the one ItemClickListener along with the holder and the
 * position. The list is held by reference, so changes made to it appear once the adapter is
 * notified.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The suggestions for what is typed: a tap on a row picks it (option 1), its fill control puts it
 * in the search box (option 10003).
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    public final Context context;
    public final List<String> suggestions;
    /**
     * Must be set before any row is tapped, because the click lambdas call it directly.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onSuggestionClick(SuggestionViewHolder holder, int index, int option);
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View fill;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_text);
            fill = itemView.findViewById(R.id.row_fill);
        }
    }

    public SuggestionAdapter(Context context, List<String> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new SuggestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_query_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        holder.text.setText(suggestions.get(position));
        // Visibility is set on every bind, not once, because a recycled row keeps whatever
        // visibility it last had.
        holder.itemView.findViewById(R.id.row_delete).setVisibility(View.GONE);
        holder.fill.setVisibility(View.VISIBLE);
        // The index is the position at bind time, and the listener uses it to look up the string
        // in suggestions.
        holder.itemView.setOnClickListener(v -> listener.onSuggestionClick(holder, position, 1));
        holder.fill.setOnClickListener(v -> listener.onSuggestionClick(holder, position, 10003));
    }
}
