/*
 * Feeds a RecyclerView with one image per ActivityEntity: rows are inflated from item_image into
 * ImageViewHolder, and each row is bound to its entity's resource id. Callers replace the whole
 * list through setActivityEntities, which redraws every row.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.ActivityEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ImageViewHolder>{
    private List<ActivityEntity> activityEntities;
    private Context context;

    public ActivityAdapter(Context context) {
        this.context = context;
        this.activityEntities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return activityEntities.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.setImage(activityEntities.get(position).getResId());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ImageViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. A null argument makes addAll throw.
     */
    public void setActivityEntities(List<ActivityEntity> activityEntities) {
        this.activityEntities.clear();
        this.activityEntities.addAll(activityEntities);
        notifyDataSetChanged();
    }
}
