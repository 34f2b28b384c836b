/*
 * A RecyclerView holder that only wraps the given view. It is created through newInstance and
 * keeps no bound data or listeners.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ShopEmptyGoodsViewHolder extends RecyclerView.ViewHolder {

    private TextView buttonShowAll;

    public ShopEmptyGoodsViewHolder(View itemView) {
        super(itemView);
    }

    public static ShopEmptyGoodsViewHolder newInstance(View view) {
        return new ShopEmptyGoodsViewHolder(view);
    }
}
