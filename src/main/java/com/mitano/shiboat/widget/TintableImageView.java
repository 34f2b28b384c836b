package com.mitano.shiboat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 随状态（按下、选中、不可用等）改变着色的 ImageView，颜色取自布局里 android:tint 的颜色选择器。
 */
public class TintableImageView extends ImageView {

    private ColorStateList tint;

    public TintableImageView(Context context) {
        this(context, null);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Asks for android:tint alone, so index 0 is that attribute. The list is null when the
        // layout sets no tint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.tint});
        tint = a.getColorStateList(0);
        a.recycle();
    }

    /**
     * Applies the tint's colour for the current state; without a tint the image is left as is.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null) {
            // A state set the list doesn't name falls back to its default colour.
            setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
        }
    }
}
