/*
 * Holds the all-goods row at the top of the category list, which has no data to bind. A tap on its
 * button passes the holder's adapter position to OnItemClick, and the adapter then opens the
 * shop's full goods list.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class ShopCategoryTopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;

    private RelativeLayout buttonAllGoods;

    private ShopCategoryTopViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        buttonAllGoods = (RelativeLayout) itemView.findViewById(R.id.button_all_goods);
        buttonAllGoods.setOnClickListener(this);
    }

    public static ShopCategoryTopViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new ShopCategoryTopViewHolder(itemView, onItemClick);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (onItemClick != null) {
            onItemClick.onClick(position);
        }
    }
}
