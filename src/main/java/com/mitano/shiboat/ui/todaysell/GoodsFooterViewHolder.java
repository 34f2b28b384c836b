/*
 * Holds the end-of-list footer that GoodsAdapter shows after setNoMoreData; its private
 * constructor leaves newInstance as the way to create it.
 */
package com.mitano.shiboat.ui.todaysell;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GoodsFooterViewHolder extends RecyclerView.ViewHolder {
    private GoodsFooterViewHolder(View itemView) {
        super(itemView);
    }

    public static GoodsFooterViewHolder newInstance(View itemView) {
        return new GoodsFooterViewHolder(itemView);
    }
}
