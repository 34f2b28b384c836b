/*
 * Holds a row whose LinearLayout container is refilled with caller-supplied views on each bind.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;

import java.util.List;

public class CouponScrollViewHolder extends RecyclerView.ViewHolder{

    private LinearLayout container;

    private CouponScrollViewHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.container);
    }

    public static CouponScrollViewHolder newInstance(View itemView) {
        return new CouponScrollViewHolder(itemView);
    }

    public void bind(List<View> couponViews) {
        // Clearing first stops views from an earlier bind of this recycled row from piling up.
        // Android's addView throws if a passed view still has another parent.
        container.removeAllViews();
        for (View view:couponViews) {
            container.addView(view);
        }
    }

}
