package com.mitano.shiboat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mitano.shiboat.R;

/**
 * Plain confirm dialog: a message with one (positive) or two buttons. The buttons only run the
 * listeners they are given; a listener dismisses the dialog itself when it should close.
 */
public class ConfirmDialog extends Dialog {

    private TextView msgText;
    private TextView negativeBtn;
    private TextView positiveBtn;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_confirm);
        // Transparent, so the layout's own background shows instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The message goes into the view with id title.
        msgText = (TextView) findViewById(R.id.title);
        negativeBtn = (TextView) findViewById(R.id.button_cancel);
        positiveBtn = (TextView) findViewById(R.id.button_confirm);
    }

    /**
     * 1 shows only the positive button, any other count shows both.
     */
    public void setBtnCount(int count) {
        // Only the negative button hides. The positive one always shows.
        negativeBtn.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
    }

    public void setMsgText(String msg) {
        msgText.setText(msg);
    }

    public void setNegativeBtn(String text, View.OnClickListener listener) {
        negativeBtn.setText(text);
        negativeBtn.setOnClickListener(listener);
    }

    public void setPositiveBtn(String text, View.OnClickListener listener) {
        positiveBtn.setText(text);
        positiveBtn.setOnClickListener(listener);
    }
}
