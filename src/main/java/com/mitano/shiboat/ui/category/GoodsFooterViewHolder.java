/*
 * Wraps the footer view shown after the last goods row, binds no data, and is created only through
 * newInstance.
 */
package com.mitano.shiboat.ui.category;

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
