/*
 * Shows PromotionItems for single choice. Each holder is given onItemClick; a tap marks that
 * position selected and every other item unselected, then redraws all rows so the checkboxes
 * follow the flags. setEntities copies references into the adapter's own list, so the flag changes
 * land on the caller's item objects.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class PromotionSelectAdapter extends RecyclerView.Adapter<PromotionItemViewHolder> {

    private Context context;
    private List<PromotionItem> entities;

    public PromotionSelectAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public List<PromotionItem> getEntities() {
        return entities;
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(PromotionItemViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public PromotionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false);
        PromotionItemViewHolder holder = PromotionItemViewHolder.newInstance(view, onItemClick);
        return holder;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists when
     * onCreateViewHolder passes it to holders.
     */
    OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean isChecked) {

        }

        @Override
        public void onClick(int position) {

            // Example: with three items, a tap on position 1 leaves the flags false, true, false.
            for (int i = 0; i < entities.size(); i++) {
                if (position == i) {
                    entities.get(i).setSelected(true);
                } else {
                    entities.get(i).setSelected(false);
                }
            }
            // All rows are rebound because the previously selected row could be anywhere in the
            // list.
            notifyDataSetChanged();
        }
    };

    public void setEntities(List<PromotionItem> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
