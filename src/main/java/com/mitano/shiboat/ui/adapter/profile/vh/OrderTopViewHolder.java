/*
 * Shows an order's date and status text in the header row of the order list.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.MyOrderEntity;

import java.text.SimpleDateFormat;

/**
 * 订单日期和状态显示布局
 */
public class OrderTopViewHolder extends RecyclerView.ViewHolder {

    private TextView date;
    private TextView status;

    private OrderTopViewHolder(View itemView) {
        super(itemView);

        date = (TextView) itemView.findViewById(R.id.textView_date);
        status = (TextView) itemView.findViewById(R.id.textViewState);

    }

    public static OrderTopViewHolder newInstance(View itemView) {
        OrderTopViewHolder addressViewHolder = new OrderTopViewHolder(itemView);
        return addressViewHolder;
    }

    public void bind(MyOrderEntity entity) {
        SimpleDateFormat fs = new SimpleDateFormat("yyyy-MM-dd");
        // getDate is in seconds; multiplying by 1000L gives milliseconds, and DateFormat.format
        // accepts that boxed long as a Number of milliseconds, so 1500 becomes 1500000 before it
        // is formatted as year-month-day.
        date.setText(fs.format(entity.getDate() * 1000L));
        status.setText(entity.getStatus());
    }
}
