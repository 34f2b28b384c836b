/*
 * Shows Card beans in rows that CardViewHolder.newInstance builds from item_card and the holder's
 * bind fills. setEntities copies the given cards into the adapter's own list, which starts empty,
 * and redraws all rows.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.ui.adapter.profile.vh.CardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Card> entities;
    private Context context;

    public CardAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {

        return entities.size();


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check guards the cast; a holder of any other type is left unbound.
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            cardViewHolder.bind(entities.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CardViewHolder.newInstance(
                LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    public void setEntities(List<Card> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
