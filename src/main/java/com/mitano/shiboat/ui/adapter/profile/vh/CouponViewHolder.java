/*
 * Shows one coupon from a CouponEntity in the coupon list. bind writes the price, detail,
 * restrictions and validity dates, and labels the coupon as platform or shop by its public flag.
 * It then uses the use code to choose between a used stamp, an active look with a click handler
 * that calls CouponListener.go_use, or an expired stamp.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CouponEntity;
import com.mitano.shiboat.listener.CouponListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的优惠券布局
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {

    private TextView price;
    private TextView detail;
    private TextView categoryRestrict;
    private TextView platformRestrict;
    private TextView validDate;
    private TextView rmb, typeTip, look, type;
    private ImageView use, type_img;
    /**
     * Held for the click handler created in bind; the constructor attaches no listeners itself.
     */
    private CouponListener listener;

    private CouponViewHolder(View itemView, CouponListener listener) {
        super(itemView);

        price = (TextView) itemView.findViewById(R.id.textView_coupon_price);
        detail = (TextView) itemView.findViewById(R.id.textView_desc);
        categoryRestrict = (TextView) itemView.findViewById(R.id.textView_category_restrict);
        platformRestrict = (TextView) itemView.findViewById(R.id.textView_platform_restrict);
        validDate = (TextView) itemView.findViewById(R.id.textView_valid_date);
        rmb = (TextView) itemView.findViewById(R.id.rmb);
        typeTip = (TextView) itemView.findViewById(R.id.tip);
        look = (TextView) itemView.findViewById(R.id.item_coupon_look);
        type = (TextView) itemView.findViewById(R.id.item_coupon_type);
        use = (ImageView) itemView.findViewById(R.id.used);
        type_img = (ImageView) itemView.findViewById(R.id.type_img);
        this.listener = listener;


    }

    public static CouponViewHolder newInstance(View itemView, CouponListener listener) {
        CouponViewHolder couponViewHolder = new CouponViewHolder(itemView, listener);
        return couponViewHolder;
    }

    @SuppressLint("DefaultLocale")
    public void bind(CouponEntity entity) {
        // One decimal place, so 5 shows as 5.0 and 12.34 as 12.3.
        price.setText(String.format("%.1f", entity.getPrice()));
        detail.setText(entity.getDetail());
        categoryRestrict.setText(entity.getCategoryRestrict());
        platformRestrict.setText(AppController.getInstance()
                .getString(R.string.label_platform_restrict, entity.getPlatformRestrict()));
        SimpleDateFormat fs = new SimpleDateFormat("yyyy.MM.dd");
        // The same platform restriction value is shown here as it is and, above, through a
        // formatted label.
        type.setText(entity.getPlatformRestrict());
        // Platform coupons show 平台券 and shop coupons 店铺券; the label is set on every bind, so a
        // recycled row does not keep the old one.
        if (entity.is_public()) {
            typeTip.setText("平台券");
        } else {
            typeTip.setText("店铺券");
        }
        // Codes 0 and 2 both show the stamp view with their own image, grey colors and no look
        // handler; code 1 hides the stamp and uses the accent color; any other code leaves these
        // views as they were last bound.
        if (entity.getUse() == 0) {
            use.setVisibility(View.VISIBLE);
            use.setImageResource(R.mipmap.coupon_used);
            look.setOnClickListener(null);
            price.setTextColor(Color.parseColor("#666666"));
            detail.setTextColor(Color.parseColor("#666666"));
            rmb.setTextColor(Color.parseColor("#666666"));
            type_img.setImageResource(R.mipmap.item_coupon_type_bj_grey);
        } else if (entity.getUse() == 1) {  //未使用
            use.setVisibility(View.GONE);
            price.setTextColor(Color.parseColor("#e70012"));
            detail.setTextColor(Color.parseColor("#e70012"));
            rmb.setTextColor(Color.parseColor("#e70012"));
            type_img.setImageResource(R.mipmap.item_coupon_type);
            // The click listener is attached only for unused coupons and is removed when the
            // holder is rebound as used or expired.
            look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not captured at bind time,
                    // so the current layout position is passed even if rows shifted after binding.
                    listener.go_use(getLayoutPosition());
                }
            });
        } else if (entity.getUse() == 2) {
            use.setVisibility(View.VISIBLE);
            use.setImageResource(R.mipmap.coupon_dated);
            look.setOnClickListener(null);
            type_img.setImageResource(R.mipmap.item_coupon_type_bj_grey);
            price.setTextColor(Color.parseColor("#666666"));
            detail.setTextColor(Color.parseColor("#666666"));
            rmb.setTextColor(Color.parseColor("#666666"));
        }
        // Start and end times are seconds turned into milliseconds by 1000L, so 1500 becomes
        // 1500000, then formatted with the year.month.day pattern above into the valid-date label.
        validDate.setText(AppController.getInstance().getString(R.string.label_valid_date, fs.format(new Date(entity.getStartTime() * 1000L)), fs.format(new Date(entity.getEndTime() * 1000L))));

    }
}
