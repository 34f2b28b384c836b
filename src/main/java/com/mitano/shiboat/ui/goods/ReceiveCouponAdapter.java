/*
 * Feeds coupon rows to a RecyclerView. It inflates item_coupon_receive for each
 * ReceiveCouponHolder and passes every holder the click listener given to the constructor.
 * setEntities copies the caller's coupons into the adapter's own list. The Coupon objects
 * themselves are shared, so the caller can change one and call notifyDataSetChanged to redraw it.
 */
package com.mitano.shiboat.ui.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<ItemDetails.Coupon> entities;
  private OnItemClick onItemClick;

  public ReceiveCouponAdapter(Context context, OnItemClick onItemClick) {
    this.context = context;
    this.entities = new ArrayList<>();
    this.onItemClick = onItemClick;
  }

  /**
   * Returns the stored object itself, not a copy; a position outside 0..size-1 throws
   * IndexOutOfBoundsException.
   */
  public ItemDetails.Coupon getItem(int position) {
    return entities.get(position);
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ReceiveCouponHolder) {
      ((ReceiveCouponHolder) holder).bind(entities.get(position));
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return ReceiveCouponHolder.newInstance(LayoutInflater.from(context)
            .inflate(R.layout.item_coupon_receive, parent, false),
        onItemClick);
  }

  /**
   * Null is treated like an empty list: the old rows are cleared, nothing is added, and every row
   * is redrawn either way.
   */
  public void setEntities(List<ItemDetails.Coupon> coupons) {
    entities.clear();
    if (coupons != null) {
      entities.addAll(coupons);
    }
    notifyDataSetChanged();
  }
}
