package com.mitano.shiboat.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitano.shiboat.util.CommonUtils;

/**
 * Modal progress dialogs: a spinner with a message. Callers create one, keep it, and show it again
 * for later requests.
 */
public class AlertDialogUtils {

    public static AlertDialog createCancelableProgressDialog(Context context, int messageRes) {
        return createProgressDialog(context, messageRes, true);
    }

    public static AlertDialog createUnCancelableProgressDialog(Context context, int messageRes) {
        return createProgressDialog(context, messageRes, false);
    }

    /**
     * A dialog that is already showing is left as it is.
     */
    public static void showProgressDialog(AlertDialog dialog) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Back cancels a cancelable dialog; a touch outside never does.
     */
    private static AlertDialog createProgressDialog(Context context, int messageRes, boolean cancelable) {
        // 24dp around the content and between the spinner and the message.
        int padding = CommonUtils.dp2px(24);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        // messageRes must be a string resource id.
        message.setText(messageRes);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .create();
        // Must come after create. A cancelable AlertDialog.Builder also turns on
        // cancel-on-touch-outside, and this turns it back off.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
