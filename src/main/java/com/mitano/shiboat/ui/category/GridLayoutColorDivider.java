/*
 * Draws solid-color dividers between the cells of a grid-style RecyclerView. getItemOffsets
 * reserves a strip mSize pixels wide to the right of and below every item, and onDraw paints the
 * divider color into those strips.
 */
package com.mitano.shiboat.ui.category;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridLayoutColorDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    /**
     * Divider thickness in pixels, read from the dimension resource.
     */
    private final int mSize;

    /**
     * Number of columns. A cell whose index modulo this equals mColum - 1 is taken as being in the
     * last column and gets no vertical line.
     */
    private final int mColum;

    public GridLayoutColorDivider(Resources resources, @ColorRes int colorRes, @DimenRes int sizeRes, int column) {
        mDivider = new ColorDrawable(resources.getColor(colorRes));
        this.mSize = resources.getDimensionPixelSize(sizeRes);
        this.mColum = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The last attached child is skipped. For example, with 3 columns and 6 children, indexes
        // 0 to 4 are drawn, with vertical lines after 0, 1, 3 and 4 and horizontal lines below 0
        // to 4. Indexes count attached views, so the column test lines up only when the first one
        // starts a row.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (i % mColum != mColum - 1) {
                // The vertical line runs the whole padded height of the list, not just the cell's
                // height.
                int dividerLeft = child.getRight() + params.rightMargin;
                int dividerRight = dividerLeft + mSize;
                //画vertical 分割線
                mDivider.setBounds(dividerLeft, top, dividerRight, bottom);
                mDivider.draw(c);
            }

            // The horizontal line spans the whole padded width, so it covers every column in that
            // row.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + mSize;
            //画horizontal 分割線
            mDivider.setBounds(left, dividerTop, right, dividerBottom);
            mDivider.draw(c);
        }
    }
}
