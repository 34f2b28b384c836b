/*
 * Lists CouponEntity items in rows that CouponViewHolder.newInstance builds from item_coupon and
 * the holder's bind fills. The CouponListener is handed to each holder when it is created, so only
 * holders created after setListener receive it. setEntities replaces the list and redraws, and
 * getEntities returns that same list.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CouponEntity;
import com.mitano.shiboat.listener.CouponListener;
import com.mitano.shiboat.ui.adapter.profile.vh.CouponViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CouponEntity> entities;
    private Context context;
    private CouponListener listener;

    public CouponAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    public List<CouponEntity> getEntities(){
        return entities;
    }

    @Override
    public int getItemCount() {

        return entities.size();


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            couponViewHolder.bind(entities.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the listener held at creation time, and a recycled holder keeps that one.
        return CouponViewHolder.newInstance(
                LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false), listener);
    }

    /**
     * Copies the given coupons into the adapter's list, so later edits to the caller's list don't
     * show, then redraws every row.
     */
    public void setEntities(List<CouponEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }
}
