/*
 * Lists progress log entries in a RecyclerView, one row per entry with its formatted time and
 * description. setLogs replaces the adapter's own list and redraws every row.
 */
package com.mitano.shiboat.ui.order.quit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CencelProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QuitProgressAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<CencelProgress> logs ;

    public QuitProgressAdapter(Context context) {
        this.context = context;
        logs = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. A null argument throws in addAll.
     */
    public void setLogs(List<CencelProgress> logs) {

        this.logs.clear();

        this.logs.addAll(logs);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ProgressViewHolder.
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;

        CencelProgress log = logs.get(position);

        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is read as seconds and scaled to milliseconds, and the L suffix forces long
        // arithmetic. For example, 60 becomes 60000 ms. The result is formatted in the device's
        // default time zone.
        viewHolder.time.setText(format.format(log.getTime()*1000L ));
        viewHolder.name.setText(log.getDesc());
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_cancel_log,parent,false);
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
        return progressViewHolder;
    }


    class ProgressViewHolder extends RecyclerView.ViewHolder{

        private TextView time;
        private TextView name;

        public ProgressViewHolder(View itemView) {

            super(itemView);

            time = (TextView) itemView.findViewById(R.id.text_time);
            name = (TextView) itemView.findViewById(R.id.text_info);
        }
    }

}
