/*
 * Shows the delivery address at the top of the order: a known address shows the name, verification
 * label, phone and address, and a null address shows the add-new-address button in its place. Each
 * of the two buttons sends its tap, with the holder's layout position, to the OnItemClick given
 * when the holder was created.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.AddressEntity;
import com.mitano.shiboat.listener.OnItemClick;

public class ConfirmOrderHeadViewHolder extends RecyclerView.ViewHolder {
    private TextView name;
    private TextView auth;
    private TextView phone;
    private TextView address;
    private OnItemClick onClick;
    private LinearLayout buttonDefaultAddress;
    private LinearLayout buttonAddNewAddress;
    private LinearLayout root;

    private ConfirmOrderHeadViewHolder(View itemView, OnItemClick onClick) {
        super(itemView);
        this.onClick = onClick;
        name = (TextView) itemView.findViewById(R.id.textViewName);
        auth = (TextView) itemView.findViewById(R.id.textView_auth);
        phone = (TextView) itemView.findViewById(R.id.textViewPhone);
        address = (TextView) itemView.findViewById(R.id.textViewAddress);
        buttonAddNewAddress = (LinearLayout) itemView.findViewById(R.id.button_add_new_address);
        buttonDefaultAddress = (LinearLayout) itemView.findViewById(R.id.button_default_address);
    }

    public static ConfirmOrderHeadViewHolder newInstance(View itemView, OnItemClick onClick) {
        return new ConfirmOrderHeadViewHolder(itemView, onClick);
    }

    public void bind(AddressEntity entity) {
        // Listeners are set again on every bind, replacing earlier ones; both buttons report the
        // same position, so the receiver cannot tell which button was tapped from the callback
        // alone.
        buttonDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Holder", "执行跳转");
                // Uses the layout position, meaning where the row currently sits on screen.
                onClick.onClick(getLayoutPosition());
            }
        });
        buttonAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Holder", "执行跳转");
                onClick.onClick(getLayoutPosition());
            }
        });
        // Only one of the two buttons is visible at a time, chosen by whether an address exists.
        if (entity == null) {
            buttonAddNewAddress.setVisibility(View.VISIBLE);
            buttonDefaultAddress.setVisibility(View.GONE);
        } else {
            buttonDefaultAddress.setVisibility(View.VISIBLE);
            buttonAddNewAddress.setVisibility(View.GONE);
            name.setText(entity.getName());
            // The verification flag picks between the authed and unauthed labels.
            if (entity.isIdentification()) {
                auth.setText(R.string.label_authed);
            } else {
                auth.setText(R.string.label_unauth);
            }
            phone.setText(entity.getMobile());
            address.setText(entity.getAddr());
        }
    }
}
