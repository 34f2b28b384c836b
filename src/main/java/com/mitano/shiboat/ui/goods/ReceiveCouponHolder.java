/*
 * Binds one coupon row: the deduction amount, name, description and validity period, plus a
 * receive button whose look follows the coupon's collected flag. A click on the button reports
 * this row's current adapter position to the OnItemClick supplied by the adapter, so the listener,
 * not the holder, decides what a tap does.
 */
package com.mitano.shiboat.ui.goods;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.listener.OnItemClick;

import java.text.SimpleDateFormat;

public class ReceiveCouponHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  private TextView textViewCouponPrice;
  private TextView textViewRestrict;
  private TextView textViewCouponName;
  private TextView textViewPeriod;
  private FrameLayout buttonReceive;
  private TextView labelButtonReceive;
  /**
   * One formatter per holder, using a year.month.day pattern for both ends of the period.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

  private OnItemClick onItemClick;

  public ReceiveCouponHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);

    this.onItemClick = onItemClick;
    textViewCouponPrice = (TextView) itemView.findViewById(R.id.textView_coupon_price);
    textViewRestrict = (TextView) itemView.findViewById(R.id.text_view_restrict);
    textViewCouponName = (TextView) itemView.findViewById(R.id.text_view_coupon_name);
    textViewPeriod = (TextView) itemView.findViewById(R.id.text_view_period);
    buttonReceive = (FrameLayout) itemView.findViewById(R.id.button_receive);
    labelButtonReceive = (TextView) itemView.findViewById(R.id.label_button_receive);

    // The listener is registered after onItemClick is stored, because onClick reads that field.
    buttonReceive.setOnClickListener(this);
  }

  public static ReceiveCouponHolder newInstance(View view, OnItemClick onItemClick) {
    return new ReceiveCouponHolder(view, onItemClick);
  }

  public void bind(ItemDetails.Coupon coupon) {
    // The amount is shown as its plain string value, with no currency formatting.
    textViewCouponPrice.setText(String.valueOf(coupon.getDeductMoney()));
    textViewRestrict.setText(coupon.getName());
    textViewCouponName.setText(coupon.getDesc());
    // Times are multiplied by 1000L to turn seconds into milliseconds. The long literal keeps the
    // product a long, so a value such as 2,000,000,000 does not overflow int, and
    // DateFormat.format accepts that Long as epoch milliseconds.
    textViewPeriod.setText(
        dateFormat.format(coupon.getStartTime() * 1000L) + "至" + dateFormat.format(
            coupon.getEndTime() * 1000L));

    // Both branches set every property because holders are recycled: a row last bound to a
    // collected coupon can be rebound to one that is not. Disabling the button stops further taps
    // on a collected coupon.
    if (coupon.isGet()) {
      buttonReceive.setEnabled(false);
      labelButtonReceive.setText("已领取");
      labelButtonReceive.setSelected(false);
      labelButtonReceive.setTextColor(Color.parseColor("#ffffff"));
    } else {
      buttonReceive.setEnabled(true);
      labelButtonReceive.setSelected(true);
      labelButtonReceive.setText("领取");
      labelButtonReceive.setTextColor(Color.parseColor("#e70012"));
    }
  }

  @Override
  public void onClick(View view) {
    if (onItemClick != null) {
      // The position is read at click time rather than saved in bind, so it stays right after the
      // list changes; it can be -1, which the fragment's listener ignores.
      onItemClick.onClick(getAdapterPosition());
    }
  }
}
