/*
 * Holds the views of a shop header row in the cart or order list. bind(CartEntity) shows the
 * shop's name and check state, and bind(OrderEntity) hides the check area and the activity row.
 * Clicks on the check area, the shop button and the activity link become position-based callbacks
 * on the listener passed in at construction.
 */
package com.mitano.shiboat.ui.cart;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.OrderEntity;

public class CartTopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AppCompatCheckBox checkBox;
    private LinearLayout view;
    private LinearLayout button;
    private TextView shopName;
    private TextView activityName;
    private TextView activityLink;
    private TextView activitySummary;
    private RelativeLayout buttonCheck;
    private OnTopViewClickListener onItemClick;

    public static CartTopViewHolder newInstance(View view, OnTopViewClickListener listener) {
        return new CartTopViewHolder(view, listener);
    }

    private CartTopViewHolder(View itemView, OnTopViewClickListener listener) {
        super(itemView);
        this.onItemClick = listener;
        checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.check_box);
        buttonCheck = (RelativeLayout) itemView.findViewById(R.id.button_check);
        shopName = (TextView) itemView.findViewById(R.id.textView_shop_name);
        activityName = (TextView) itemView.findViewById(R.id.textView_activity_name);
        activitySummary = (TextView) itemView.findViewById(R.id.textView_activity_summary);
        activityLink = (TextView) itemView.findViewById(R.id.textView_activity_link);
        button = (LinearLayout) itemView.findViewById(R.id.button_to_shop);
        view = (LinearLayout) itemView.findViewById(R.id.view_activity);
        buttonCheck.setOnClickListener(this);
        button.setOnClickListener(this);
        activityLink.setOnClickListener(this);
    }

    public void bind(OrderEntity item) {
        // Order rows have no shop checkbox, so the whole check area is hidden.
        buttonCheck.setVisibility(View.GONE);
        shopName.setText(item.getShopName());
        view.setVisibility(View.GONE);
    }

    public void bind(CartEntity item) {
        Cart.ShopNode shopNode = item.getShopNode();
        checkBox.setChecked(shopNode.isChecked());
        shopName.setText(shopNode.getShop().getName());
        // The branch fills the activity texts, but the last line of the method hides the activity
        // row whichever branch ran.
        if (!TextUtils.isEmpty(shopNode.getShop().getActionName()) && !TextUtils.isEmpty(shopNode.getShop().getActionName())) {
            view.setVisibility(View.VISIBLE);
            activityName.setText(shopNode.getShop().getActivity());
            activitySummary.setText(shopNode.getShop().getActivity() + "，去");
            activityLink.setText(shopNode.getShop().getActionName());
        } else {
            view.setVisibility(View.GONE);
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // A holder whose row was removed or is not yet laid out has no adapter position, so the
        // click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (v == buttonCheck) {
            // Flips the checkbox on screen right away and reports the new state, so the fragment
            // can update the shop node without waiting for a rebind.
            boolean checked = checkBox.isChecked();
            checkBox.setChecked(!checked);
            onItemClick.onShopChecked(position, !checked);
        } else if (v == button) {
            onItemClick.onContentClick(position);
        } else if (v == activityLink) {
            onItemClick.onActivityClick(position);
        }
    }

}
