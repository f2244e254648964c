/*
 * A RecyclerView adapter over a private copy of the ListItem list. Each item's getViewType picks
 * the row: one shared header layout, a row layout for history and hot items, or an empty spacer
 * for footers. Taps on the clear, delete and row controls go to the OnItemActionListener. Data
 * changes through setData, updateData, replaceData or removeData. Only updateData with notify,
 * replaceData and removeData refresh the list.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The query screen's list: headers, history rows with a delete control, footers and hot items.
 */
public class QueryListAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final Context context;
    /**
     * The adapter owns this list. Callers change it through the methods below, or directly through
     * getData.
     */
    public List<ListItem> data = new ArrayList<>();
    public OnItemActionListener listener;

    public QueryListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ListItem> list) {
        // Copies the list, so a caller changing theirs later does not affect the adapter without a
        // notify.
        data = new ArrayList<>(list);
    }

    /**
     * With notify false, the rows keep showing the old data, and the positions caught by click
     * handlers, until something else notifies.
     */
    public void updateData(List<ListItem> list, boolean notify) {
        setData(list);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void replaceData(List<ListItem> list) {
        updateData(list, true);
    }

    public List<ListItem> getData() {
        // Returns the live list. Edits made through it are not followed by a notify.
        return data;
    }

    public void removeData(int index, int count) {
        // Removes count items starting at index, e.g. on five items, removeData(1, 2) drops items
        // 1 and 2 and leaves three. A range past the end throws IndexOutOfBoundsException.
        data.subList(index, index + count).clear();
        // A full refresh rebinds every row, so the positions held in click handlers become current
        // again.
        notifyDataSetChanged();
    }

    public void setItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // RecyclerView keeps recycled holders per view type. So the three header types never share
        // a holder, even though they share a layout.
        switch (viewType) {
            case ListItem.TYPE_HISTORY:
            case ListItem.TYPE_HOT:
                return new ViewHolder(inflater.inflate(R.layout.item_query_row, parent, false));
            case ListItem.TYPE_FOOTER:
                // A footer is a plain View, as wide as the list and query_footer_height tall, with
                // no content.
                View space = new View(context);
                space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.query_footer_height)));
                return new ViewHolder(space);
            // This covers the search, history and hot headers.
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_query_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem item = data.get(position);
        // Keeps the bound item on the holder, so the listener can read it from the holder.
        holder.item = item;
        View view = holder.itemView;
        switch (item.getViewType()) {
            case ListItem.TYPE_SEARCH_HEADER:
                ((TextView) view.findViewById(R.id.header_title)).setText(R.string.query_search_header);
                break;
            case ListItem.TYPE_HOT_HEADER:
                ((TextView) view.findViewById(R.id.header_title)).setText(R.string.query_hot_header);
                break;
            case ListItem.TYPE_HISTORY_HEADER:
                ((TextView) view.findViewById(R.id.header_title)).setText(R.string.query_history_header);
                View clear = view.findViewById(R.id.header_clear);
                clear.setVisibility(View.VISIBLE);
                // Action 5 is clear-all. The listener must be set before the first tap, or this
                // throws a NullPointerException.
                clear.setOnClickListener(v -> listener.onItemAction(holder, position, item, 5));
                break;
            case ListItem.TYPE_HISTORY:
            case ListItem.TYPE_HOT:
                // The item's class, not its view type, decides the text. A TYPE_HOT item that is
                // not a HotSearchItem throws ClassCastException.
                boolean history = item instanceof HistoryItem;
                ((TextView) view.findViewById(R.id.row_text)).setText(
                        history ? ((HistoryItem) item).getName() : ((HotSearchItem) item).getTitle());
                View delete = view.findViewById(R.id.row_delete);
                // This is set on every bind, so only history rows show delete. The handler below
                // is still attached to hot rows, but it cannot be tapped while the view is GONE.
                delete.setVisibility(history ? View.VISIBLE : View.GONE);
                // Action 4 deletes a history row. The position caught here is the one at bind
                // time.
                delete.setOnClickListener(v -> listener.onItemAction(holder, position, item, 4));
                // A tap on the row itself reports column 1, with the item available through the
                // holder.
                view.setOnClickListener(v -> listener.onItemClick(holder, 1));
                break;
            default:
                break;
        }
    }
}
