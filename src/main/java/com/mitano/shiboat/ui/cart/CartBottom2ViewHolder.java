/*
 * Shows the totals row of an order summary: the preferential amount, shipping fee and tax. Each is
 * taken from an OrderEntity and formatted as a currency amount through the label_rmb string.
 */
package com.mitano.shiboat.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.OrderEntity;

public class CartBottom2ViewHolder extends RecyclerView.ViewHolder {
    private TextView pre;
    private TextView ship;
    private TextView tax;



    private CartBottom2ViewHolder(View itemView) {
        super(itemView);
        pre = (TextView) itemView.findViewById(R.id.textView_preferential);
        ship = (TextView) itemView.findViewById(R.id.textView_ship_fee);
        tax = (TextView) itemView.findViewById(R.id.textView_tax);
    }

    public static CartBottom2ViewHolder newInstance(View itemView) {
        return new CartBottom2ViewHolder(itemView);
    }

    /**
     * Each bind replaces all three texts, so a recycled holder keeps nothing from the previous
     * entity.
     */
    public void bind(OrderEntity orderEntity) {
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, orderEntity.getSumTax()));
        pre.setText(AppController.getInstance().getString(R.string.label_rmb, orderEntity.getSumPre()));
        ship.setText(AppController.getInstance().getString(R.string.label_rmb, orderEntity.getSumShipFee()));
    }
}
