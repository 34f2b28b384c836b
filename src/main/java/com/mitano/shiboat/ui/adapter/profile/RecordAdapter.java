/*
 * Lists money log entries, one item_my_money row each, showing the message, a signed amount and
 * the log date. setEntities copies new entries into the adapter's own list and redraws.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.MoneyInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MoneyInfo.MoneyLog> entities;

    public RecordAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();


    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoneyViewHolder goodHolder = (MoneyViewHolder) holder;
        MoneyInfo.MoneyLog order = entities.get(position);
        goodHolder.info.setText(order.getMessage());
        // Only the exact type text add shows a plus. Every other type, including unknown ones,
        // shows a minus before the fee as returned. getType must not be null.
        if(order.getType().equals("add")) {
            goodHolder.price.setText("+" + order.getFee());
        }else{
            goodHolder.price.setText("-" + order.getFee());
        }

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy.MM.dd");
        // getLogtime is in seconds since the epoch, and multiplying by 1000L gives the
        // milliseconds Date takes, in long arithmetic. The day is formatted in the device's
        // default time zone; for example, 86400 gives 1970.01.02 in UTC.
        goodHolder.time.setText(sdformat.format(new Date(order.getLogtime() * 1000L)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_money, parent,
                false);
        return new MoneyViewHolder(view);
    }

    public void setEntities(List<MoneyInfo.MoneyLog> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public class MoneyViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView price;

        private TextView info;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView
                    .findViewById(R.id.money_time);
            price = (TextView) itemView.findViewById(R.id.money_price);
            info = (TextView) itemView.findViewById(R.id.money_info);

        }
    }
}
