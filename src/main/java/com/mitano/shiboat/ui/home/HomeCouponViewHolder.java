/*
 * Holder for the coupon banner row. It shows the coupon's index image, and a tap opens
 * GetCouponCenterActivity with the coupon's background color and special image.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.GetCoupon;
import com.mitano.shiboat.ui.activity.GetCouponCenterActivity;

public class HomeCouponViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageViews;
    private Context context;
    /**
     * Set on every bind; the click listener reads the bind parameter, not this field.
     */
    private GetCoupon coupon;



    private HomeCouponViewHolder(Context context,View itemView) {
        super(itemView);
        this.context=context;
        imageViews=itemView.findViewById(R.id.image_coupon);
    }
    public static HomeCouponViewHolder newInstance(Context context,View parent){
        return new HomeCouponViewHolder(context,parent);
    }

    public void bind(GetCoupon coupon){
        this.coupon=coupon;
        // Log.e throws if the message is null, so the index image is logged through String.valueOf.
        Log.e("背景图",String.valueOf(coupon.getIndex().getImg()));
        // The ic_home_1 drawable is shown while the index image loads.
        Glide.with(context).load(coupon.getIndex().getImg())
                .placeholder(context.getResources().getDrawable(R.mipmap.ic_home_1))
                .into(imageViews);
        // Each bind replaces the previous listener, so a recycled row opens the coupon bound last.
        // A null index or special section throws NullPointerException at the point it is read.
        imageViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("背景色",String.valueOf(coupon.getBgColor()));
                Log.e("背景图",String.valueOf(coupon.getSpecial().getImg()));
                GetCouponCenterActivity.newInstance(context,coupon.getBgColor(),coupon.getSpecial().getImg());
            }
        });
    }



}
