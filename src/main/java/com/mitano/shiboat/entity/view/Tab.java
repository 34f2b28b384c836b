/*
 * Groups three views, a clickable LinearLayout, a TextView and an indicator View, so they can be
 * passed around and looked up as one tab.
 */
package com.mitano.shiboat.entity.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Tab {
    private LinearLayout clickView;
    private TextView textView;
    /**
     * Null until setIndicator is called, like the other two views.
     */
    private View indicator;

    public LinearLayout getClickView() {
        return clickView;
    }

    public View getIndicator() {
        return indicator;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setClickView(LinearLayout clickView) {
        this.clickView = clickView;
    }

    public void setIndicator(View indicator) {
        this.indicator = indicator;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
