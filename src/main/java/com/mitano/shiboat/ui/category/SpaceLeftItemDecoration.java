/*
 * Gives every item of the left category list a bottom gap of category_left_item_divider, converted
 * to pixels and truncated to an int. The other sides are left untouched.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

public class SpaceLeftItemDecoration extends RecyclerView.ItemDecoration {

    private int start;
    private int divider;
    private Context context;

    public SpaceLeftItemDecoration(Context context) {
        start = -1;
        this.divider = (int)context.getResources().getDimension(R.dimen.category_left_item_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = divider;
    }
}
