/*
 * Holds a cart footer row: the constructor looks up no views and bind sets nothing, so the four
 * TextView fields stay null and the row shows its inflated layout unchanged.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.entity.item.CartEntity;

public class CartBottomViewHolder extends RecyclerView.ViewHolder {
    private TextView preferential;
    private TextView tax;
    private TextView sumPrice;
    private TextView tip;

    private CartBottomViewHolder(View itemView) {
        super(itemView);
    }

    public static CartBottomViewHolder newInstance(View itemView) {
        return new CartBottomViewHolder(itemView);
    }

    public void bind(CartEntity entity) {

    }

}
