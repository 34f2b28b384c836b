/*
 * Adds spacing around goods cells in a two-span grid: GRID items get a bottom gap of the dimension
 * home_goods_cell_divider, and every second GRID item gets a right gap. Items of any other type,
 * and positions the adapter returns no item for, get no offsets.
 */
package com.mitano.shiboat.ui.search;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

public class SpaceGoodsGridDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int divider;
    /**
     * The adapter position of the first GRID item ever measured; it is set once and never reset,
     * so column parity is counted from it.
     */
    private int start = -1;

    public SpaceGoodsGridDecoration(Context context) {
        divider = (int) context.getResources()
                .getDimension(R.dimen.home_goods_cell_divider);
    }

    public GoodsGrid getItem(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        GoodsAdapter adapter = (GoodsAdapter) parent.getAdapter();
        return adapter.getItem(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GoodsGrid item = getItem(view, parent);
        if (item == null) {
            return;
        }

        if (item.getType() == com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType.GRID) {

            int position = parent.getChildAdapterPosition(view);

            if(start == -1){
                start = position;
            }

            outRect.bottom = divider;
            // With start at 0, positions 0, 2 and 4 get the right gap while 1, 3 and 5 do not.
            if ((position - start) % 2 == 0) {
                outRect.right = divider;
            }
        }

    }
}
