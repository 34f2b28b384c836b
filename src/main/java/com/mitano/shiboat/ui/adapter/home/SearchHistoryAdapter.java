/*
 * Lists saved search texts in a RecyclerView, followed by one button row. The row type is chosen
 * by position: indexes below the entity count are text rows, and the index equal to it is the
 * button. Text rows show the entry's name; the button row has nothing to bind. Both holder kinds
 * receive the same listener.
 */
package com.mitano.shiboat.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.SearchText;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.home.vh.SearchButtonViewHolder;
import com.mitano.shiboat.ui.adapter.home.vh.SearchTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final int TYPE_TEXT = 0;
    private final int TYPE_BUTTON = 1;
    private Context context;
    private List<SearchText> entities;

    public SearchHistoryAdapter(Context context){
        this.context = context;
        this.entities = new ArrayList<>();
    }

    // one extra trailing row holds the button
    @Override
    public int getItemCount() {
        // With no entries this is 1, so the button row still appears.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 to 2 are TYPE_TEXT and position 3 is TYPE_BUTTON.
        return position == entities.size() ? TYPE_BUTTON : TYPE_TEXT ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The button sits at position entities.size(), so this check skips it.
        if(position < entities.size()){
            if(holder instanceof SearchTextViewHolder){
                ((SearchTextViewHolder) holder).bind(entities.get(position).getName());
            }
        }
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {

        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach here.
        if(viewType == TYPE_TEXT){
            return SearchTextViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_text,parent,false),onItemClick);
        }else if(viewType == TYPE_BUTTON){
            return SearchButtonViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_button,parent,false),onItemClick);
        }else{
            return null;
        }
    }

    /**
     * Replaces the entries with a copy of the given list and redraws all rows; the button stays
     * last because its position follows the new size.
     */
    public void setEntities(List<SearchText> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
