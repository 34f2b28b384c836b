/*
 * Works like HomeMerchandiseAdapter but for sale entries. It keeps a private copy of the list and
 * builds every cell from one grid-cell layout through HomeGoodsViewHolder, with a single click
 * listener shared by all cells. The holder reports the adapter position, and the listener takes
 * that entry's item id to open GoodsActivity.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.goods.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sale goods cells of a horizontal home strip, shown at their activity price; a click opens the
 * goods page.
 */
public class HomeSaleEntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<SaleEntity> saleEntities;

    public HomeSaleEntityAdapter(Context context) {
        this.context = context;
        saleEntities = new ArrayList<>();
    }

    /**
     * Clears and then copies, so the adapter never shares the caller's list. A null argument
     * throws from addAll.
     */
    public void setSaleEntities(List<SaleEntity> saleEntities) {
        this.saleEntities.clear();
        this.saleEntities.addAll(saleEntities);
        notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // A null entry opens nothing.
            if (saleEntities.get(position) != null) {
                GoodsActivity.newInstance(context, saleEntities.get(position).getItem_id());
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HomeGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_goods_grid_cell, parent, false), onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves its cell unbound, though it still counts in getItemCount.
        if (saleEntities.get(position) != null)
            ((HomeGoodsViewHolder) holder).bind(saleEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return saleEntities.size();
    }
}
