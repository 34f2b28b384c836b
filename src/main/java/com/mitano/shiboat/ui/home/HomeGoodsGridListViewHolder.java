/*
 * Row holding a nested, sideways-scrolling list of goods. HomeAdapter fills it with either a
 * merchandise adapter or a sale adapter through the two setAdapter overloads.
 */
package com.mitano.shiboat.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.util.ScreenUtils;

public class HomeGoodsGridListViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    private HomeGoodsGridListViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so cells run left to right and the row scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        int width = ScreenUtils.getScreenWidth(itemView.getContext()) - (int) ( itemView.getResources().getDimension(R.dimen.home_goods_cell_width) + 0.5f) * 3;
        width = width / 4  + 1;
    }

    public static HomeGoodsGridListViewHolder newInstance(View parent) {
        return new HomeGoodsGridListViewHolder(parent);
    }

    public void setAdapter(HomeMerchandiseAdapter merchandiseAdapter) {
        recyclerView.setAdapter(merchandiseAdapter);
    }

    /**
     * Setting an adapter on each bind discards the previous child adapter and its items.
     */
    public void setAdapter(HomeSaleEntityAdapter saleEntityAdapter) {
        recyclerView.setAdapter(saleEntityAdapter);
    }
}
