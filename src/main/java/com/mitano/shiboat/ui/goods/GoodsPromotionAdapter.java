/*
 * Feeds a RecyclerView with promotion rows, binding one GoodsPromotionViewHolder to each
 * ItemDetails.Promotion in list order.
 */
package com.mitano.shiboat.ui.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;

import java.util.ArrayList;
import java.util.List;

public class GoodsPromotionAdapter extends RecyclerView.Adapter<GoodsPromotionViewHolder> {
    private Context context;
    private List<ItemDetails.Promotion> entities;

    public GoodsPromotionAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    /**
     * Returns the live internal list; edits to it show only after a notify call.
     */
    public List<ItemDetails.Promotion> getEntities() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(GoodsPromotionViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public GoodsPromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsPromotionViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_promotion, parent, false));
    }

    /**
     * Copies into the adapter's own cleared list, so later changes to the passed list don't reach
     * the display, then rebinds all rows.
     */
    public void setEntities(List<ItemDetails.Promotion> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
