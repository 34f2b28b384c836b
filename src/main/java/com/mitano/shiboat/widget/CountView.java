package com.mitano.shiboat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择控件：减号、数量、加号。点击加减号在 [minCount, maxCount] 内改变数量并通知监听器。
 */
public class CountView extends LinearLayout implements View.OnClickListener {

    private TextView buttonMinus;
    private TextView textCount;
    private TextView buttonPlus;

    /**
     * Starts at 1, equal to minCount. maxCount is unbounded until set.
     */
    private int count = 1;
    private int minCount = 1;
    private int maxCount = Integer.MAX_VALUE;
    private UpdateCountListener updateCountListener;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the three cells in code: two 30dp square buttons around a 40dp count, each with a
     * 1dp grey border.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        int button = dp(30);
        buttonMinus = createCell(context, "-");
        addView(buttonMinus, new LayoutParams(button, button));
        textCount = createCell(context, String.valueOf(count));
        addView(textCount, new LayoutParams(dp(40), button));
        buttonPlus = createCell(context, "+");
        addView(buttonPlus, new LayoutParams(button, button));
        buttonMinus.setOnClickListener(this);
        buttonPlus.setOnClickListener(this);
        // With count equal to minCount, the minus button starts disabled.
        updateView();
    }

    private TextView createCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setText(text);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), Color.LTGRAY);
        cell.setBackground(border);
        return cell;
    }

    private int dp(int value) {
        // Truncates: at density 1.5, 1dp is 1.5 and becomes 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only a click changes the count and calls the listener; the setters below just show the new
     * values, so binding a count in code reports nothing back.
     */
    @Override
    public void onClick(View v) {
        // The bounds are checked again, so a click at a bound neither changes the count nor calls
        // the listener.
        if (v == buttonMinus && count > minCount) {
            count--;
        } else if (v == buttonPlus && count < maxCount) {
            count++;
        } else {
            return;
        }
        updateView();
        if (updateCountListener != null) {
            // The listener gets the new count after the text already shows it.
            updateCountListener.onUpdateCount(this, count);
        }
    }

    /**
     * Shows the count and enables each button only while a step its way stays within the bounds.
     */
    private void updateView() {
        textCount.setText(String.valueOf(count));
        buttonMinus.setEnabled(count > minCount);
        buttonMinus.setTextColor(count > minCount ? Color.DKGRAY : Color.LTGRAY);
        buttonPlus.setEnabled(count < maxCount);
        buttonPlus.setTextColor(count < maxCount ? Color.DKGRAY : Color.LTGRAY);
    }

    public int getCount() {
        return count;
    }

    /**
     * Taken as given, not clamped: callers set the count before its bounds.
     */
    public void setCount(int count) {
        // Each button follows its own bound. Example: count 0 with bounds 1..10 disables minus but
        // leaves plus enabled, and plus then gives 1.
        this.count = count;
        updateView();
    }

    public void setMinCount(int minCount) {
        // Bounds are not checked against each other. With min 5 and max 3, a count of 4 disables
        // both buttons.
        this.minCount = minCount;
        updateView();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        updateView();
    }

    public void setUpdateCountListener(UpdateCountListener listener) {
        this.updateCountListener = listener;
    }

    public interface UpdateCountListener {
        void onUpdateCount(View view, int count);
    }
}
