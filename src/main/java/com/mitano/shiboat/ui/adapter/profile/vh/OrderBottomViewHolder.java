/*
 * Renders the footer row of an order in the order list: the goods count, the total price and a set
 * of action buttons whose visibility depends on the order's status text. The constructor registers
 * the holder as click listener on all eight buttons once. bind then shows or hides each button by
 * status, and onClick maps the tapped button to an OrderClickListener method with the row's layout
 * position. The total price comes in as a separate argument rather than from the entity.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.listener.OrderClickListener;

/**
 * 底部按钮布局
 */
public class OrderBottomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set only in the constructor; onClick calls it directly, so callers must pass a non-null
     * listener.
     */
    OrderClickListener listener;
    private TextView sumCount, sumPrice;
    private LinearLayout linearLayout;
    private TextView tv;
    /**
     * Eight action buttons, all of them TextViews, sharing this holder's onClick.
     */
    private TextView buttonCancelOrder, buttonDeleteOrder, buttonPayNow, buttonAssEss, buttonSure, buttonLook, buttonLog, buttonEdit;

    /**
     * Public, so it can be built directly as well as through newInstance; each button gets this
     * holder as its click listener here, once, rather than on every bind.
     */
    public OrderBottomViewHolder(View view, OrderClickListener listener) {
        super(view);
        this.listener = listener;
        sumCount = (TextView) view.findViewById(R.id.textViewCount);
        sumPrice = (TextView) view.findViewById(R.id.textViewSumPrice);

        tv = (TextView) view.findViewById(R.id.tv);
        buttonCancelOrder = (TextView) view.findViewById(R.id.button_cancel_order);
        buttonCancelOrder.setOnClickListener(this);

        buttonDeleteOrder = (TextView) view.findViewById(R.id.button_delete_order);
        buttonDeleteOrder.setOnClickListener(this);

        buttonPayNow = (TextView) view.findViewById(R.id.button_pay_now);
        buttonPayNow.setOnClickListener(this);

        buttonAssEss = (TextView) view.findViewById(R.id.button_assess_order);
        buttonAssEss.setOnClickListener(this);

        buttonSure = (TextView) view.findViewById(R.id.button_sure_order);
        buttonSure.setOnClickListener(this);

        buttonLook = (TextView) view.findViewById(R.id.button_look_order);
        buttonLook.setOnClickListener(this);

        buttonLog = (TextView) view.findViewById(R.id.button_look_log);
        buttonLog.setOnClickListener(this);

        buttonEdit = (TextView) view.findViewById(R.id.button_edit_log);
        buttonEdit.setOnClickListener(this);

        linearLayout = (LinearLayout) view.findViewById(R.id.order_bottom_layout);
    }

    public static OrderBottomViewHolder newInstance(View itemView, OrderClickListener listener) {
        OrderBottomViewHolder orderFootViewHolder = new OrderBottomViewHolder(itemView, listener);
        return orderFootViewHolder;
    }

    /**
     * The status is matched against exact Chinese strings, so any other text, including one that
     * differs only in whitespace, falls to the final branch. The status must not be null, because
     * the first test calls equals on it. Every branch sets all eleven toggled views (the eight
     * buttons, the button container, the total label and the total price), so a recycled holder
     * keeps nothing from its previous order.
     */
    public void bind(MyOrderEntity entity, float sumPriceValue) {
        sumCount.setText(AppController.getInstance().getString(R.string.label_goods_count, entity.getSumCount()));
        // sumPriceValue is formatted by the label_rmb resource, the same resource the goods rows
        // use for unit prices.
        sumPrice.setText(AppController.getInstance().getString(R.string.label_rmb, sumPriceValue));
        // Awaiting payment: the pay and cancel buttons are shown with their container, and the
        // other buttons are hidden.
        if (entity.getStatus().equals("待付款")) {
            buttonAssEss.setVisibility(View.GONE);
            buttonAssEss.forceLayout();
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);

            buttonPayNow.setVisibility(View.VISIBLE);
            buttonCancelOrder.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            buttonLook.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            sumPrice.setVisibility(View.VISIBLE);
            buttonLog.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
        } else if ("待发货".equals(entity.getStatus())) {
            buttonPayNow.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);

            buttonCancelOrder.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            buttonLook.setVisibility(View.GONE);
            buttonLog.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.GONE);
            sumPrice.setVisibility(View.VISIBLE);
        } else if ("待收货".equals(entity.getStatus())) {
            buttonPayNow.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonCancelOrder.setVisibility(View.GONE);

            buttonSure.setVisibility(View.VISIBLE);
            buttonLook.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            sumPrice.setVisibility(View.VISIBLE);
            buttonLog.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.GONE);
        } else if ("待评价".equals(entity.getStatus())) {
            buttonPayNow.setVisibility(View.GONE);

            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);
            buttonCancelOrder.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            buttonLook.setVisibility(View.GONE);
            buttonLog.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            buttonLog.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.GONE);
            sumPrice.setVisibility(View.VISIBLE);
        } else if ("退货中".equals(entity.getStatus())) {
            buttonCancelOrder.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);
            buttonPayNow.setVisibility(View.GONE);

            buttonLook.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            buttonLog.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            sumPrice.setVisibility(View.VISIBLE);
        } else if ("订单关闭".equals(entity.getStatus())) {
            buttonPayNow.setVisibility(View.GONE);
            buttonCancelOrder.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);
            buttonLook.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            buttonLog.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            sumPrice.setVisibility(View.VISIBLE);
        } else if ("已完成".equals(entity.getStatus())) {
            buttonPayNow.setVisibility(View.GONE);

            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);
            buttonCancelOrder.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            buttonLook.setVisibility(View.GONE);
            buttonLog.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            buttonLog.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.GONE);
            sumPrice.setVisibility(View.VISIBLE);
        } else {
            buttonPayNow.setVisibility(View.GONE);

            buttonCancelOrder.setVisibility(View.GONE);
            buttonAssEss.setVisibility(View.GONE);
            buttonDeleteOrder.setVisibility(View.GONE);
            buttonSure.setVisibility(View.GONE);
            buttonLook.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.GONE);
            if ("商家接受申请，等待消费者回寄".equals(entity.getStatus())) {
                buttonEdit.setVisibility(View.VISIBLE);
            }
            linearLayout.setVisibility(View.VISIBLE);
            buttonLog.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            sumPrice.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity; the look and log buttons both call listener.look,
        // and the layout position is read at tap time, so it matches the current layout.
        if (v == buttonCancelOrder) {
            listener.cencel(getLayoutPosition());
        } else if (v == buttonDeleteOrder) {
            listener.delete(getLayoutPosition());
        } else if (v == buttonPayNow) {
            listener.pay(getLayoutPosition());
        } else if (v == buttonAssEss) {
            listener.assess(getLayoutPosition());
        } else if (v == buttonSure) {
            listener.sure(getLayoutPosition());
        } else if (v == buttonLook) {
            listener.look(getLayoutPosition());
        } else if (v == buttonLog) {
            listener.look(getLayoutPosition());
        } else if (v == buttonEdit) {
            listener.edit(getLayoutPosition());
        }
    }
}
