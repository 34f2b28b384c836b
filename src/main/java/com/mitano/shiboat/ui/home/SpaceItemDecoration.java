package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.HomeGridType;

/**
 * Spaces the cells of the home grid: goods, brand and country cells get a bottom gap, and every
 * cell that does not end its row gets a right gap. Full-width rows get no offset.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int divider;

    public SpaceItemDecoration(Context context) {
        this.divider = (int) context.getResources().getDimension(R.dimen.home_goods_cell_divider);
    }

    /**
     * The RecyclerView's adapter must be a HomeAdapter, or this cast throws.
     */
    public HomeGrid getItem(View view, RecyclerView parent) {
        return ((HomeAdapter) parent.getAdapter()).getItem(parent.getChildAdapterPosition(view));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed or not yet bound has no adapter position. Looking it up would index
        // -1.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return;
        }
        HomeGridType type = getItem(view, parent).getGridType();
        // Every other type is a full-width row and keeps zero offsets.
        if (type != HomeGridType.GoodsGrid && type != HomeGridType.GoodsGridDetail
                && type != HomeGridType.Brand && type != HomeGridType.COUNTRY) {
            return;
        }
        outRect.bottom = divider;
        // The span index says where the cell starts in the 12-column row; a cell that does not
        // reach the last column has a neighbour on its right.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Example with 12 spans and two 6-span cells: the first has 0 + 6 < 12 and gets a right
        // gap, the second has 6 + 6 = 12 and gets none.
        if (params.getSpanIndex() + params.getSpanSize() < spanCount) {
            outRect.right = divider;
        }
    }
}
