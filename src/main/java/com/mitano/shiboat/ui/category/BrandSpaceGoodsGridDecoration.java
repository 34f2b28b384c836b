/*
 * Adds spacing only around GRID items. Each gets a bottom divider, and every other one, counted
 * from the first GRID position seen, also gets a right divider to separate the two columns. LIST
 * items and the footer get no offsets.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;

public class BrandSpaceGoodsGridDecoration extends RecyclerView.ItemDecoration {
    private int divider;
    /**
     * Adapter position of the first GRID item measured; it stays -1 until then and is kept once
     * set.
     */
    private int start = -1;
    private Context context;

    public BrandSpaceGoodsGridDecoration(Context context) {
        divider = (int) context.getResources().getDimension(R.dimen.home_goods_cell_divider);
    }

    public BrandGoodsGrid getItem(View v, RecyclerView parent) {

        // A view without an adapter position (-1) yields null through getItem's range check.
        BrandGoodsAdapter adapter = (BrandGoodsAdapter) parent.getAdapter();

        return adapter.getItem(parent.getChildAdapterPosition(v));
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        BrandGoodsGrid goodsGrid = getItem(view, parent);

        if (goodsGrid != null && goodsGrid.getType() == GoodsGridType.GRID) {
            int position = parent.getChildAdapterPosition(view);

            // 记录第一个网格项的位置
            if (start == -1) {
                start = position;
            }

            outRect.bottom = divider;

            // Parity is counted from start: with start 0, positions 0, 2 and 4 get a right
            // divider, while 1 and 3 do not.
            if ((position - start) % 2 == 0) {
                outRect.right = divider;
            }
        }

    }
}
