package cn.jeesoft.widget.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Stand-in for the jeesoft pickerview options popup (obfuscated name), written from the app's
 * callers: a PopupWindow built in code with one NumberPicker column of the given choices and a
 * cancel / confirm bar; confirm hands the chosen index to the listener and closes the popup.
 */
public class a_2 extends PopupWindow {

    private final NumberPicker wheel;
    private OnOptionChangedListener listener;
    private boolean cyclic = true;

    public a_2(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button confirm = new Button(activity);
        confirm.setText("确定");
        View space = new View(activity);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(space, new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(wheel, wheelParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // With one column, option2 and option3 are always 0 here, where the library
                    // reports its second and third wheels.
                    listener.onOptionChanged(wheel.getValue(), 0, 0);
                }
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Set-up call made right after construction: the wheel stops at both ends instead of
     * wrapping round.
     */
    public void a() {
        cyclic = false;
        wheel.setWrapSelectorWheel(false);
    }

    /** The choices shown, in order; the listener gets the index into this list. */
    public void a(List<String> options) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, options.size() - 1));
        if (!options.isEmpty()) {
            wheel.setDisplayedValues(options.toArray(new String[options.size()]));
        }
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** Preselected index. */
    public void a(int option1) {
        wheel.setValue(option1);
    }

    public void a(OnOptionChangedListener listener) {
        this.listener = listener;
    }
}
