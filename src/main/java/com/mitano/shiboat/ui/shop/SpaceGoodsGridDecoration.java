/*
 * Adds spacing to two-column goods cells from a ShopGoodsAdapter: only GRID cells get a bottom
 * gap, and the left cell of each pair also gets a right gap.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.todaysell.GoodsGrid;

public class SpaceGoodsGridDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private int divider;
    /**
     * Adapter position of the first GRID cell seen, -1 until then; it is never reset, so columns
     * are counted from it.
     */
    private int start = -1;

    public SpaceGoodsGridDecoration(Context context) {
        this.divider = (int) context.getResources().getDimension(R.dimen.home_goods_cell_divider);
    }

    public ShopGoodsGrid getItem(View view, RecyclerView parent) {
        return ((ShopGoodsAdapter) parent.getAdapter()).getItem(parent.getChildAdapterPosition(view));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ShopGoodsGrid grid = getItem(view, parent);
        if (grid == null || grid.getType() != GoodsGrid.GoodsGridType.GRID) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);

        if (start == -1) {
            start = position;
        }

        outRect.bottom = divider;
        // Even distance from start marks the left column: with start 0, positions 0, 2 and 4 get
        // the right gap.
        if ((position - start) % 2 == 0) {
            outRect.right = divider;
        }
    }
}
