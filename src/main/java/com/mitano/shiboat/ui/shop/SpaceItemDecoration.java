/*
 * Spaces the rows and two-column blocks of a ShopHomeAdapter list by view type, using three
 * dimension resources. Types 2 and 7, and type 4, each count columns from the first position seen
 * in their block. prePosition records the last laid-out position, so that a type 5 item reached
 * while moving forward restarts goods column counting.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

import java.util.HashMap;
import java.util.Map;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private int cellDivider;
    private int rowDivider;
    private int activityDivider;

    private int goodsStart = -1;
    private int activityStart = -1;

    private int prePosition = -1;
    /**
     * Column start recorded per goods position the first time it is laid out, so revisiting a cell
     * after goodsStart has been reset keeps its original column.
     */
    private Map<Integer, Integer> positionToStart;


    public SpaceItemDecoration(Context context) {

        this.cellDivider = (int) context.getResources().getDimension(R.dimen.home_goods_cell_divider);
        this.rowDivider = (int) context.getResources().getDimension(R.dimen.shop_home_row_divider);
        this.activityDivider = (int) context.getResources().getDimension(R.dimen.shop_home_activity_cell_divider);

        this.positionToStart = new HashMap<>();
        this.prePosition = -1;
    }

    public int getItem(View view, RecyclerView parent) {
        return ((ShopHomeAdapter) parent.getAdapter()).getItemViewType(parent.getChildAdapterPosition(view));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int type = getItem(view, parent);
        int position = parent.getChildAdapterPosition(view);

        if (type == 3) {
            outRect.bottom = rowDivider;
        } else if (type == 1) {
            outRect.bottom = rowDivider;
        } else if (type == 4) {
            if (activityStart == -1) {
                activityStart = position;
            }

            // The left cell gets activityDivider on its outer side and cellDivider toward its
            // neighbour; the right cell gets activityDivider on its right. With activityStart 5,
            // position 5 is left and 6 is right.
            if ((position - activityStart) % 2 == 0) {
                outRect.right = cellDivider;
                outRect.left = activityDivider;
            } else {
                outRect.right = activityDivider;
            }

            // Every pair after the first gets a top gap: positions 7 onward when activityStart is
            // 5.
            if (position - activityStart > 1) {
                outRect.top = rowDivider;
            }

        } else if (type == 2 || type == 7) {
            outRect.bottom = cellDivider;
            if (goodsStart == -1) {
                goodsStart = position;
            }
            if (!positionToStart.containsKey(position)) {
                positionToStart.put(position, goodsStart);
            }
            if ((position - positionToStart.get(position)) % 2 == 0) {
                outRect.right = cellDivider;
            }
        } else if (type == 5) {
            // Only when moving forward, or re-laying the same position, does a type 5 item start a
            // new goods block; reaching it while scrolling back keeps the current start.
            if (prePosition <= position) {
                goodsStart = -1;
            }
        } else if (type == 6) {
            outRect.bottom = rowDivider;
            // The top gap is rowDivider minus cellDivider.
            outRect.top = rowDivider - cellDivider;
        }

        prePosition = position;
    }
}
