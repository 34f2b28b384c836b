/*
 * Adds spacing to the grid-type cells of a GoodsAdapter list. Each GRID item gets a bottom gap,
 * and every other one also gets a right gap, counted from the first GRID position seen.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

public class SpaceGoodsGridDecoration extends RecyclerView.ItemDecoration {

    private int start;
    private int divider;
    private Context context;

    public SpaceGoodsGridDecoration(Context context) {
        start = -1;
        this.divider = (int)context.getResources().getDimension(R.dimen.home_goods_cell_divider);
    }

    public GoodsGrid getItem(View view, RecyclerView parent) {
        // Assumes the parent's adapter is a GoodsAdapter; the item is looked up at the view's
        // adapter position.
        return ((GoodsAdapter)parent.getAdapter()).getItem(parent.getChildAdapterPosition(view));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GoodsGrid item = getItem(view, parent);
        if (item != null && item.getType() == GoodsGrid.GoodsGridType.GRID) {
            int p = parent.getChildAdapterPosition(view);
            if (start == -1) {
                start = p;
            }
            outRect.bottom = divider;
            // Parity is counted from start, the first GRID position ever passed here, which then
            // stays fixed. With start 3, positions 3 and 5 get a right gap and positions 4 and 6
            // do not.
            if ((p - start) % 2 == 0) {
                outRect.right = divider;
            }
        }
    }
}
