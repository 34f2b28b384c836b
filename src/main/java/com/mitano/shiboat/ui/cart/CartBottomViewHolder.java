/*
 * Holds a cart footer row. The constructor only hands the view to the base class, and bind makes
 * no change to the view, so the row shows whatever its layout supplies.
 */
package com.mitano.shiboat.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class CartBottomViewHolder extends RecyclerView.ViewHolder {
    private TextView tax;
    private TextView preferential;
    private TextView sumPrice;
    private TextView tip;
    private CartBottomViewHolder(View itemView) {
        super(itemView);
    }

    public static CartBottomViewHolder newInstance(View itemView) {
        return new CartBottomViewHolder(itemView);
    }

    public void bind(CartEntity cartEntity) {

    }
}
