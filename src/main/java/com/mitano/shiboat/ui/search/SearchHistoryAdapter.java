/*
 * Lists recent search texts followed by one fixed action row, which is present even when the list
 * is empty. Taps from both row kinds go through a shared OnItemClick, which turns a position into
 * either a clear-history or a select-history call on the listener.
 */
package com.mitano.shiboat.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.SearchText;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_TEXT = 0;
    private final int TYPE_BUTTON = 1;
    private Context context;
    private List<SearchText> entities;
    private OnSearchHistoryAdapterClickListener listener;

    public SearchHistoryAdapter(Context context, OnSearchHistoryAdapterClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing button row; e.g. 3 entries give 4 rows, with the button at
        // position 3.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == entities.size() ? TYPE_BUTTON : TYPE_TEXT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The button row lies past the entities and has nothing to bind.
        if (position < entities.size()) {
            if (holder instanceof SearchTextViewHolder) {
                ((SearchTextViewHolder) holder).bind(entities.get(position).getName());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
            return SearchTextViewHolder.newInstance(itemView, onItemClick);
        } else if (viewType == TYPE_BUTTON) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_button, parent, false);
            return SearchButtonViewHolder.newInstance(itemView, onItemClick);
        }

        return null;
    }

    public void setEntities(List<SearchText> lt) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show here until the next call.
        entities.clear();
        entities.addAll(lt);
        notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // A tap during a layout change can report NO_POSITION; ignoring it avoids indexing the
            // list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Uses the same position test as getItemViewType, so the last row clears the history
            // and any earlier row selects its entity.
            if (getItemViewType(position) == TYPE_BUTTON) {
                listener.onClearHistory();
            } else {
                listener.onSelectHistory(entities.get(position));
            }
        }

        @Override
        public void onCheck(int position, boolean isSelected) {

        }
    };
}
