/*
 * Shows coupons as checkbox rows and reports each checkbox tap to an OnCouponSelectListener by row
 * position. It decides nothing about selection itself. setEntities copies the given coupons into
 * the adapter's list. getEntities returns that live list, so the listener can change check flags
 * and refresh. bind rebuilds a row's texts and checkbox from its Coupon.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<Coupon> entities;
  private OnCouponSelectListener listener;

  public SelectCouponAdapter(Context context) {
    this.context = context;
    entities = new ArrayList<>();
  }

  public void setOnCouponListener(OnCouponSelectListener listener) {
    this.listener = listener;
  }

  public List<Coupon> getEntities() {
    return entities;
  }

  public interface OnCouponSelectListener {
    void onItemClick(int position);
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only builds CouponHolder, so this cast holds.
    CouponHolder couponHolder = (CouponHolder) holder;
    couponHolder.bind(entities.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, parent, false);
    return new CouponHolder(rootView);
  }

  public void setEntities(List<Coupon> entities) {
    Log.e("传入数据大小", entities.size() + "");
    // Clearing first makes the list exactly the given coupons, in order.
    this.entities.clear();
    Log.e("传入数据大小", entities.size() + "");
    this.entities.addAll(entities);
    notifyDataSetChanged();
  }

  public class CouponHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CheckBox check;
    private TextView number;
    private TextView desc;
    private TextView date;
    private TextView type;

    public CouponHolder(View itemView) {
      super(itemView);
      check = (CheckBox) itemView.findViewById(R.id.item_select_coupon_cb);
      number = (TextView) itemView.findViewById(R.id.item_select_coupon_number);
      type= (TextView) itemView.findViewById(R.id.item_select_coupon_type);
      desc = (TextView) itemView.findViewById(R.id.item_select_coupon_desc);
      date = (TextView) itemView.findViewById(R.id.item_select_coupon_date);
      // Only the checkbox is clickable; bind resets its state from the coupon flag on each
      // refresh.
      check.setOnClickListener(this);
    }

    public void bind(Coupon coupon) {
      check.setChecked(coupon.isCheck());
      // Face value with one decimal, for example 20 becomes "20.0".
      number.setText(String.format("%.1f",coupon.getPrice()));//面值
      desc.setText(coupon.getCouponName());//名称
      date.setText(coupon.getCanuseStartTime()+"至"+coupon.getCanuseEndTime());//有效期
      String typeName="";
      // Only the exact value "no" gives the shop-coupon label; any other value gives the
      // platform-coupon label.
      if(coupon.getIsPlat().equals("no")){
        typeName="店铺券";
      }else{
        typeName="平台券";
      }
      switch (coupon.getUsedBound())
      {
        case 0:

          break;
        case 1:
          break;
        case 2:

          break;
      }
      // Shown as label, a slash, then the coupon description, for example "店铺券/" followed by the
      // description text.
      type.setText(typeName+"/"+coupon.getCouponDesc());
    }

    @Override
    public void onClick(View view) {
      // Position in the current layout, so it matches the tapped row.
      listener.onItemClick(getLayoutPosition());
    }
  }

}
