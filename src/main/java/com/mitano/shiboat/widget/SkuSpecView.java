/*
 * A RelativeLayout that lays out SpecTag items as rows of inflated text chips, wrapping to a new
 * row when the next chip would not fit in the width from onSizeChanged. The first global layout
 * sets mInitialized and draws; before that, drawTags does nothing. After that, each drawTags call
 * rebuilds every child from mTags. A chip click is forwarded with its tag and list index to the
 * OnTagSelectListener. setTags only swaps the list, so callers must call drawTags to show it,
 * whereas remove redraws by itself.
 */
package com.mitano.shiboat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuSpecView extends RelativeLayout {
    private static final int HEIGHT_WC = LayoutParams.WRAP_CONTENT;


    public interface OnTagSelectListener {
        void onTagSelected(SpecTag tag, int position);
    }

    private LayoutInflater mInflater;

    private Display mDisplay;

    private int mWidth;
    private int mHeight;

    /**
     * Holds the very list given to setTags, and getTags returns it directly, so outside edits show
     * up on the next drawTags.
     */
    private List<SpecTag> mTags = new ArrayList<SpecTag>();

    private OnTagSelectListener mSelectListener;

    private ViewTreeObserver mViewTreeObserber;
    /**
     * The layout listener stays registered, but this flag turns every pass after the first into a
     * no-op.
     */
    private boolean mInitialized = false;

    public SkuSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SkuSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        mViewTreeObserber = getViewTreeObserver();
        mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mInitialized) {
                    mInitialized = true;
                    drawTags();
                }
            }
        });
    }

    public void drawTags() {
        if (!mInitialized) {
            return;
        }
        // Clearing first keeps a redraw from stacking duplicate chips.
        removeAllViews();

        float totalLength = 0;
        // index becomes each chip's view id, starting at 1; preIndex is the id of the current
        // row's first chip, the anchor for ALIGN_TOP and BELOW.
        int index = 1;
        int preIndex = 1;
        int height = CommonUtils.dp2px(23);
        int min_width = CommonUtils.dp2px(40);
        totalLength = getPaddingLeft() + getPaddingRight();
        int i = 0;
        for (final SpecTag tag : mTags) {
            View tagView = mInflater.inflate(R.layout.view_sku_spec, null);
            // The RelativeLayout rules below refer to sibling chips by these ids.
            tagView.setId(index);

            TextView tv_tag = (TextView) tagView.findViewById(R.id.text_spec);
            tv_tag.setText(tag.getText());

            if (tag.isSelected()) {
                tv_tag.setSelected(true);
            } else {
                tv_tag.setSelected(false);
            }

            if (tag.isCanSelected()) {
                tv_tag.setEnabled(true);
            } else {
                tv_tag.setEnabled(false);
            }

            // Captured per iteration so each click reports its own position.
            final int position = i;
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectListener != null) {
                        mSelectListener.onTagSelected(tag, position);
                    }
                }
            });
            // Text width plus horizontal padding, raised to a 40dp minimum; for example, if 40dp
            // is 120px, a chip measuring 100px becomes 120px wide.
            float tagWidth = tv_tag.getPaint().measureText(tag.getText()) + tv_tag.getPaddingLeft() + tv_tag.getPaddingRight();
            if (min_width > tagWidth) {
                tagWidth = min_width;
            }

            Log.e("Tagview", "tagWidth =" + tagWidth);
            LayoutParams tagLayout = new LayoutParams((int) tagWidth, height);
            tagLayout.setMargins(0, 0, 0, 0);
            int ten = CommonUtils.dp2px(10);
            // Returning 0 from onSizeChanged before a size is known would put every chip after the
            // first on its own row, since the wrap test always passes.
            if (index == 1) {
                tagLayout.addRule(ALIGN_PARENT_TOP);
                tagLayout.topMargin = CommonUtils.dp2px(10);
                totalLength = getPaddingLeft() + getPaddingRight();
            } else if (mWidth <= totalLength + tagWidth + ten) {
                // 当前行放不下，换到新的一行
                tagLayout.addRule(BELOW, preIndex);
                tagLayout.topMargin = CommonUtils.dp2px(10);
                totalLength = getPaddingLeft() + getPaddingRight();
                preIndex = index;
            } else {
                // Same row: aligned to the row's first chip and placed right of the previous chip,
                // with the 10dp gap counted in totalLength.
                tagLayout.addRule(ALIGN_TOP, preIndex);
                tagLayout.addRule(RIGHT_OF, index - 1);
                if (index > 1) {
                    tagLayout.leftMargin = CommonUtils.dp2px(10);
                    totalLength += tagLayout.leftMargin;
                }
            }
            totalLength += tagWidth;

            addView(tagView, tagLayout);
            index++;
            i++;
        }
    }

    public List<SpecTag> getTags() {
        return mTags;
    }


    public int height() {
        return mHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }

    /**
     * position must be a valid index, or List.remove throws IndexOutOfBoundsException before any
     * redraw.
     */
    public void remove(int position) {
        mTags.remove(position);
        drawTags();
    }

    public void removeAll() {
        // Removes only the child views; mTags is left intact, so a later drawTags brings the chips
        // back.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mSelectListener = listener;
    }

    public void setTags(List<SpecTag> tags) {
        mTags = tags;
    }

    public int width() {
        return mWidth;
    }

}
