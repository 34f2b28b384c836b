/*
 * Item decoration that separates the items of a linear RecyclerView with solid color strips. The
 * constructor resolves the color and the pixel thickness once. getItemOffsets reserves that gap
 * after each item, and onDraw paints the strip into the gap: to the right of each item in
 * horizontal mode, below it otherwise.
 */
package com.mitano.shiboat.ui.category;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义分隔符
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;
    private final int mOrientation;

    /**
     * Any orientation other than LinearLayoutManager.HORIZONTAL is handled as vertical.
     */
    public LinearLayoutColorDivider(Resources res, @ColorRes int colorRes, @DimenRes int sizeRes, int orientation) {
        mDivider = new ColorDrawable(res.getColor(colorRes));
        mSize = res.getDimensionPixelSize(sizeRes);
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is reserved after every item, including the last one.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();

            // Loops over attached children, not adapter items, and stops before the last one, so
            // the last view on screen keeps its gap without a strip.
            for (int i = 0; i < childCount-1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mSize;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();

            for (int i = 0; i < childCount-1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts past the child's margin and spans the parent's padded width.
                // With bottom 100, bottomMargin 4 and mSize 2, it covers 104 to 106.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mSize;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
