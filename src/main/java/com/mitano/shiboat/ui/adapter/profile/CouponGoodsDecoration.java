/*
 * Spaces the cells of a list backed by CouponGoodsAdapter. Every cell gets a bottom gap of
 * home_goods_cell_divider, and every second cell, counted from the first position seen, also gets
 * a right gap. It casts the RecyclerView's adapter to CouponGoodsAdapter and uses its getItem, so
 * a view with no item there gets no offsets.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponGoods;

public class CouponGoodsDecoration extends RecyclerView.ItemDecoration {
    private final int divider;
    private Context context;
    /**
     * -1 means unset; the first position that receives offsets is remembered and serves as the
     * origin for counting alternate cells.
     */
    private int start=-1;
    public CouponGoodsDecoration(Context context){
        // The dimension resource is resolved to pixels and truncated to an int.
        divider = (int)context.getResources().
                getDimension(R.dimen.home_goods_cell_divider);
    }

    public CouponGoods getItem(View view, RecyclerView parent){
        int position = parent.getChildAdapterPosition(view);
        CouponGoodsAdapter adapter = (CouponGoodsAdapter) parent.getAdapter();
        CouponGoods item = adapter.getItem(position);
        return item;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        CouponGoods goods=getItem(view,parent);
        if (goods != null) {
            int position=parent.getChildAdapterPosition(view);
            // For example, if the first request is for position 0, then 0, 2 and 4 get the right
            // gap; if the first is 3, then 3, 5 and 7 get it.
            if (start == -1) {
                start = position;
            }
            // two-column grid: every item gets a bottom gap, the left column also a right gap
            outRect.bottom = divider;
            if ((position - start) % 2 == 0) {
                outRect.right = divider;
            }
        }
    }
}
