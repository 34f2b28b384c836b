/*
 * RecyclerView adapter that draws a vertical timeline of progress log entries. Active entries use
 * the item_progress_red layout and the rest use item_progress. Each row shows the log's info and
 * time and colors its upper and lower connector lines from the entity's top and bottom values. The
 * line above the first row and the line below the last row are hidden.
 */
package com.mitano.shiboat.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ProgressLogAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<LogEntity> logs;

    public ProgressLogAdapter(Context context) {
        this.context = context;
        logs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks an active entry and selects the red layout in onCreateViewHolder; type 1
        // covers every other entry.
        if(logs.get(position).getLog().getActive()){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssessViewHolder h = (AssessViewHolder) holder;
        LogEntity logEntity = logs.get(position);
        h.title.setText(""+logEntity.getLog().getInfo());
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       if (TextUtils.isEmpty(logEntity.getLog().getTime())){
           h.time.setText("");
       }else {
           // The time is a string of seconds since the epoch, and multiplying by 1000 gives the
           // milliseconds that SimpleDateFormat expects, e.g. "1500000000" becomes 1500000000000.
           // A non-numeric string throws NumberFormatException.
           h.time.setText(format.format(Long.parseLong(logEntity.getLog().getTime()) * 1000L));
       }
        // A positive top or bottom value paints that line in colorAccent; zero or less uses
        // colorPrimaryDark.
        if(logEntity.getTop()>0){
            h.up.setBackgroundResource(R.color.colorAccent);
        }else{
            h.up.setBackgroundResource(R.color.colorPrimaryDark);
        }
        if(logEntity.getBottom()>0){
            h.view.setBackgroundResource(R.color.colorAccent);
        }else{
            h.view.setBackgroundResource(R.color.colorPrimaryDark);
        }
        // Both lines are first reset to visible because holders are recycled and may still carry
        // another position's hidden state. With a single entry, both lines end up hidden.
        if(position == 0){
            h.view.setVisibility(View.VISIBLE);
            h.up.setVisibility(View.INVISIBLE);
        }else {
            h.view.setVisibility(View.VISIBLE);
            h.up.setVisibility(View.VISIBLE);
        }
        if(position == logs.size()-1){
            h.view.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssessViewHolder h;
        View view;
        if (viewType ==0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress_red,
                    parent, false);
            h = new AssessViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
            h = new AssessViewHolder(view);
        }
        return h;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * only show after setLogs is called again.
     */
    public void setLogs(List<LogEntity> logs) {
        this.logs.clear();
        this.logs.addAll(logs);
        notifyDataSetChanged();
    }

    class AssessViewHolder extends RecyclerView.ViewHolder {
        private TextView title, time;
        private ImageView img;
        private View view,up;

        public AssessViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.show_title);
            time = (TextView) itemView.findViewById(R.id.show_time);
            img = (ImageView) itemView.findViewById(R.id.image);
            view = itemView.findViewById(R.id.line_normal);
            up =itemView.findViewById(R.id.line_up);
        }
    }

}
