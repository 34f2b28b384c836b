/*
 * Draws a vertical progress timeline from a list of Progress.Tracker entries. The first row uses
 * its own item_progress_red layout and the rest use item_progress. Each row shows a description
 * and a time, a dot, and two line segments: up joins it to the row above, and view runs on below.
 * onBindViewHolder colours these by position so that the first entry stands out in red.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Progress;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Progress.Tracker> entities;

    public ProgressAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public List<Progress.Tracker> getEntities() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0. The view type picks the layout in onCreateViewHolder, so
        // the red layout is never reused for a later row.
        if(position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssessViewHolder goodHolder = (AssessViewHolder) holder;
        Progress.Tracker entity = entities.get(position);

        // Concatenating with an empty string turns any value into text, and a null one into the
        // word null.
        goodHolder.title.setText(""+entity.getDesc());
        goodHolder.time.setText(""+entity.getTime());
        // For three entries: row 0 has a red dot, no upper line and an accent line below. Row 1
        // has a grey dot with an accent upper line, so the red line carries on into it. Row 2 has
        // a grey dot with a dark upper line and, as the last row, no line below.
        if (position == 0){
            goodHolder.img.setImageResource(R.mipmap.circle_red);
            goodHolder.view.setBackgroundResource(R.color.colorAccent);
            goodHolder.view.setVisibility(View.VISIBLE);
            goodHolder.up.setVisibility(View.INVISIBLE);

        }else {

            goodHolder.img.setImageResource(R.mipmap.circle_gray);
            goodHolder.view.setBackgroundResource(R.color.colorPrimaryDark);
            goodHolder.view.setVisibility(View.VISIBLE);
            goodHolder.up.setVisibility(View.VISIBLE);
            if (position == 1){
                goodHolder.up.setBackgroundResource(R.color.colorAccent);
            }else {

                goodHolder.up.setBackgroundResource(R.color.colorPrimaryDark);
            }
        }

        // The last row hides its lower line so the timeline ends at its dot. A single entry is
        // also the first row, so it keeps row 0's lower line.
        if(position == entities.size() -1) {
            if(position != 0) {
                goodHolder.view.setVisibility(View.INVISIBLE);
                goodHolder.up.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_red, parent,
                    false);
            return new AssessViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent,
                    false);
            return new AssessViewHolder(view);
        }
    }

    /**
     * Replaces the entries by copying them into the adapter's own list, then redraws.
     */
    public void setAddresses(List<Progress.Tracker> addresses) {
        this.entities.clear();
        this.entities.addAll(addresses);
        notifyDataSetChanged();
    }

    class AssessViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView time;

        private ImageView img;
        private View view;
        private View up;

        public AssessViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.show_title);
            time = (TextView) itemView.findViewById(R.id.show_time);

            img =(ImageView) itemView.findViewById(R.id.image);
            view = itemView.findViewById(R.id.line_normal);
            up = itemView.findViewById(R.id.line_up);
        }
    }
}
