/*
 * A horizontal LinearLayout holding five star ImageViews built once in init. setRateValue maps a
 * rating onto full, half and empty star images in steps of 0.5.
 */
package com.mitano.shiboat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;

/**
 * 评分控件，依据评分值来显示不同的图片
 */
public class RateView extends LinearLayout {

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored, so this behaves like the two-argument constructor.
        this(context, attrs);
    }

    private void init(Context context) {
        //设置方向为水平
        this.setOrientation(HORIZONTAL);
        //边长
        int length = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15,
                this.getResources().getDisplayMetrics());
        //间距
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                this.getResources().getDisplayMetrics());
        // One LayoutParams object is shared by all five stars. Each star is a 15dp square with a
        // 2dp margin on every side, so neighbours sit 4dp apart.
        LayoutParams ivParams = new LayoutParams(length, length);
        ivParams.setMargins(margin, margin, margin, margin);
        star1 = new ImageView(context);
        star1.setImageResource(R.mipmap.ic_star_empty_red);
        this.addView(star1, ivParams);
        star2 = new ImageView(context);
        star2.setImageResource(R.mipmap.ic_star_empty_red);
        this.addView(star2, ivParams);
        star3 = new ImageView(context);
        star3.setImageResource(R.mipmap.ic_star_empty_red);
        this.addView(star3, ivParams);
        star4 = new ImageView(context);
        star4.setImageResource(R.mipmap.ic_star_empty_red);
        this.addView(star4, ivParams);
        star5 = new ImageView(context);
        star5.setImageResource(R.mipmap.ic_star_empty_red);
        this.addView(star5, ivParams);
    }

    public void setRateValue(double rateValue) {
        // Each range excludes its lower bound and includes its upper bound. So 1.0 shows one full
        // star, 1.2 shows one full and one half star, and 3.7 falls in the range above 3.5 up to 4
        // and shows four full stars. NaN fails every comparison, so no branch runs and the stars
        // keep their previous images.
        if (rateValue <= 0) {
            //空
            star1.setImageResource(R.mipmap.ic_star_empty_red);
            star2.setImageResource(R.mipmap.ic_star_empty_red);
            star3.setImageResource(R.mipmap.ic_star_empty_red);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 0 && rateValue <= 0.5) {
            //半星
            star1.setImageResource(R.mipmap.ic_star_half);
            star2.setImageResource(R.mipmap.ic_star_empty_red);
            star3.setImageResource(R.mipmap.ic_star_empty_red);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 0.5 && rateValue <= 1) {
            //1 星
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_empty_red);
            star3.setImageResource(R.mipmap.ic_star_empty_red);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 1 && rateValue <= 1.5) {
            //1 星半
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_half);
            star3.setImageResource(R.mipmap.ic_star_empty_red);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 1.5 && rateValue <= 2) {
            //2 星
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_empty_red);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 2 && rateValue <= 2.5) {
            //2 星半
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_half);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 2.5 && rateValue <= 3) {
            //3 星
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_full);
            star4.setImageResource(R.mipmap.ic_star_empty_red);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 3 && rateValue <= 3.5) {
            //3 星半
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_full);
            star4.setImageResource(R.mipmap.ic_star_half);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 3.5 && rateValue <= 4) {
            //4 星
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_full);
            star4.setImageResource(R.mipmap.ic_star_full);
            star5.setImageResource(R.mipmap.ic_star_empty_red);
        } else if (rateValue > 4 && rateValue <= 4.5) {
            //4 星半
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_full);
            star4.setImageResource(R.mipmap.ic_star_full);
            star5.setImageResource(R.mipmap.ic_star_half);
        } else if (rateValue > 4.5) {
            //5 星
            star1.setImageResource(R.mipmap.ic_star_full);
            star2.setImageResource(R.mipmap.ic_star_full);
            star3.setImageResource(R.mipmap.ic_star_full);
            star4.setImageResource(R.mipmap.ic_star_full);
            star5.setImageResource(R.mipmap.ic_star_full);
        }
        // Asks for a redraw after the five images are swapped.
        this.invalidate();
    }
}
