/*
 * A TextView whose constructors each call init. init re-parses the text present at construction,
 * such as text given in layout XML, as HTML and shows the styled result. Text passed to setText
 * later is not parsed.
 */
package com.mitano.shiboat.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 将 textview 里面的 html tag 显示出来
 */
public class HTMLTextView extends TextView {

    public HTMLTextView(Context context) {
        super(context);
        init();
    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HTMLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HTMLTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        // toString drops any existing spans before parsing. The one-argument fromHtml is
        // deprecated, which is why the warning is suppressed.
        this.setText(Html.fromHtml(this.getText().toString()));
    }
}
