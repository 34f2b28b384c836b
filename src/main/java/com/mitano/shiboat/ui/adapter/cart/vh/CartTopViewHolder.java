/*
 * Binds the shop header row for either a cart or an order. The constructor sends checkbox changes
 * and taps on the to-shop button to the OnItemClick, together with the current adapter position.
 * bind(CartEntity) sets the check state and the shop name, and shows the activity strip only when
 * its texts are present. bind(OrderEntity) hides both the checkbox and the strip.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CartEntity;
import com.mitano.shiboat.entity.item.OrderEntity;
import com.mitano.shiboat.listener.OnItemClick;

public class CartTopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private OnItemClick onItemClick;
    private AppCompatCheckBox buttonCheck;
    private TextView shopName;
    private TextView activityName;
    private TextView activitySummary;
    private TextView activityLink;
    private LinearLayout buttonToShop;
    private LinearLayout viewActivity;

    /**
     * Private, so holders are built only through newInstance.
     */
    private CartTopViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        buttonCheck = (AppCompatCheckBox) itemView.findViewById(R.id.button_check);
        shopName = (TextView) itemView.findViewById(R.id.textView_shop_name);
        activityName = (TextView) itemView.findViewById(R.id.textView_activity_name);
        activitySummary = (TextView) itemView.findViewById(R.id.textView_activity_summary);
        activityLink = (TextView) itemView.findViewById(R.id.textView_activity_link);
        buttonToShop = (LinearLayout) itemView.findViewById(R.id.button_to_shop);
        viewActivity = (LinearLayout) itemView.findViewById(R.id.view_activity);

        buttonCheck.setOnCheckedChangeListener(this);
        buttonToShop.setOnClickListener(this);
    }

    public static CartTopViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new CartTopViewHolder(itemView, onItemClick);
    }

    public void bind(CartEntity entity) {
        // Set first; if this changes the box's state, the listener reports onCheck at this row's
        // position before the texts are filled.
        buttonCheck.setChecked(entity.isCheck());
        shopName.setText(entity.getName());
        // TextUtils.isEmpty is true for both null and empty text, so an activity with a null
        // action name still hides the whole strip.
        if (TextUtils.isEmpty(entity.getActivity()) || TextUtils.isEmpty(entity.getActionName())) {
            viewActivity.setVisibility(View.GONE);
        } else {
            viewActivity.setVisibility(View.VISIBLE);
            // The summary is not part of the visibility test, so it may be shown empty.
            activityName.setText(entity.getActivity());
            activitySummary.setText(entity.getSummary());
            activityLink.setText(entity.getActionName());
        }
    }

    public void bind(OrderEntity entity) {
        buttonCheck.setVisibility(View.GONE);
        shopName.setText(entity.getShopName());
        // Order rows never show the activity strip.
        viewActivity.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips events while the row has no adapter position, such as during removal.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onCheck(getAdapterPosition(), isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Only button_to_shop is wired here, so any tap reported means the shop button at that
        // position.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
