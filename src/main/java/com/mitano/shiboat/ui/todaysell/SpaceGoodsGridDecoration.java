/*
 * Adds gaps between grid cells. Every GRID item gets a bottom gap, and every second one, counted
 * from the first GRID position seen, also gets a right gap. List rows and the footer get no gaps.
 */
package com.mitano.shiboat.ui.todaysell;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

public class SpaceGoodsGridDecoration extends RecyclerView.ItemDecoration {
    private int divider;
    private Context context;
    /**
     * First GRID position this decoration was asked about; it is -1 until then and is set only
     * once.
     */
    private int start = -1;

    public SpaceGoodsGridDecoration(Context context) {
        divider = (int) context.getResources().getDimension(R.dimen.home_goods_cell_divider);
    }

    public GoodsGrid getItem(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        GoodsAdapter adapter = (GoodsAdapter) parent.getAdapter();
        return adapter.getItem(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GoodsGrid goodsGrid = getItem(view, parent);
        if (goodsGrid != null && goodsGrid.getType() == GoodsGrid.GoodsGridType.GRID) {
            int position = parent.getChildAdapterPosition(view);
            if (start == -1) {
                start = position;
            }
            outRect.bottom = divider;
            // With start at 0, positions 0, 2 and 4 get a right gap, while 1, 3 and 5 do not.
            if ((position - start) % 2 == 0) {
                outRect.right = divider;
            }
        }
    }
}
