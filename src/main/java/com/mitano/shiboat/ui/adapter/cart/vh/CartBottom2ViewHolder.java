/*
 * Shows the order's totals row, with the summed tax, the preferential amount and the shipping fee
 * each read from the OrderEntity and formatted with label_rmb; the row has no click handling.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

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

    public void bind(OrderEntity entity) {
        // Each amount goes through the same label_rmb format string, so all three use one currency
        // format.
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, entity.getSumTax()));
        pre.setText(AppController.getInstance().getString(R.string.label_rmb, entity.getSumPre()));
        ship.setText(AppController.getInstance().getString(R.string.label_rmb, entity.getSumShipFee()));
    }

}
