package com.mitano.shiboat.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Small count badge shown over an entry of the profile page.
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Adds no behaviour. Text, background and visibility are set by whoever holds it.
     */
    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
