/*
 * Binds a PromotionItem to a checkbox-and-text row and reports checkbox taps by adapter position
 * to the OnItemClick it is given, which the adapter uses to make that row the only selected one.
 */
package com.mitano.shiboat.ui.cart;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class PromotionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AppCompatCheckBox buttonCheck;
    private TextView textView;

    private OnItemClick onItemClick;

    public PromotionItemViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;

        buttonCheck = (AppCompatCheckBox) itemView.findViewById(R.id.button_check);
        textView = (TextView) itemView.findViewById(R.id.textView);
        buttonCheck.setOnClickListener(this);
    }


    public static PromotionItemViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new PromotionItemViewHolder(itemView, onItemClick);
    }

    public void bind(PromotionItem cartOrder) {
        textView.setText(cartOrder.getDesc());
        buttonCheck.setChecked(cartOrder.isSelected());
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be -1 while the list is being updated; the adapter's loop then
        // clears every flag.
        int position = getAdapterPosition();
        if (buttonCheck == v) {
            // The checkbox has already toggled itself when this runs: a newly checked row is
            // reported, while an uncheck is reverted, so tapping the selected row keeps it
            // selected.
            if (buttonCheck.isChecked()) {
                onItemClick.onClick(position);
            } else {
                buttonCheck.setChecked(true);
            }
        }
    }
}
