/*
 * Keeps its own copy of the strip's goods and creates every cell from one grid-cell layout, all
 * sharing one click listener. Each cell is bound from the entry at its position. A click comes
 * back as an adapter position, which the listener looks up in the same list to get the item id.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.goods.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cells of a horizontal home strip; a click opens the goods page.
 */
public class HomeMerchandiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Merchandise> merchandises;

    public HomeMerchandiseAdapter(Context context) {
        this.context = context;
        merchandises = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * seen. A null list throws from addAll, and an empty one clears the strip.
     */
    public void setMerchandises(List<Merchandise> merchandises) {
        this.merchandises.clear();
        this.merchandises.addAll(merchandises);
        notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // A null entry is skipped, so its cell does nothing when tapped.
            if (merchandises.get(position) != null) {
                GoodsActivity.newInstance(context, merchandises.get(position).getItem_id());
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params, but not attached; RecyclerView
        // attaches it.
        return HomeGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_goods_grid_cell, parent, false), onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries are skipped here, although getItemCount still counts them.
        if (merchandises.get(position) != null)
            ((HomeGoodsViewHolder) holder).bind(merchandises.get(position));
    }

    @Override
    public int getItemCount() {
        return merchandises.size();
    }
}
