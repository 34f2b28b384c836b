package com.mitano.shiboat.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * 评价用的星级控件：用户点选整颗星，评分为 0 到星数之间的整数。
 */
public class MyRatingBar extends AppCompatRatingBar {

    public MyRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Whole stars only, and always editable, even with a small indicator style from the layout.
     */
    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A touch snaps to whole stars, so getRating is always a whole number.
        setStepSize(1f);
        setIsIndicator(false);
    }
}
