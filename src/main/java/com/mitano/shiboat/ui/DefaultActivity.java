package com.mitano.shiboat.ui;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.ToastUtils;
import com.mitano.shiboat.widget.AlertDialogUtils;

/**
 * Base of the app's activities: a shared progress dialog, dialog fragments, request errors and
 * the common widgets (floating cart button, password visibility toggle). The public members are
 * also called by fragments through their host activity.
 */
public class DefaultActivity extends AppCompatActivity {

    /**
     * Created on first use and kept for the life of the activity.
     */
    private AlertDialog progressDialog;

    /**
     * The dialog is created once and reused; Back cancels it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            // Cancelable, so Back closes it without the caller calling dismissProgressDialog.
            progressDialog = AlertDialogUtils.createCancelableProgressDialog(this, R.string.label_progress_loading);
        }
        AlertDialogUtils.showProgressDialog(progressDialog);
    }

    public void dismissProgressDialog() {
        // Safe to call before any show or after Back has cancelled it; it then does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the failure message of a request to the user.
     */
    public void handleHttpRequestError(String message) {
        ToastUtils.showToast(this, message);
    }

    public void showDialogFragment(DialogFragment fragment) {
        // Tagged with the simple class name, so two dialogs of the same class share a tag in the
        // fragment manager.
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    /**
     * The label over the floating cart button shows the cart count, and only while the button and
     * a count are there.
     */
    protected void initCartFloatingView(FloatingActionButton button, TextView countLabel) {
        int cartCount = SessionManager.getInstance().getCartCount();
        // The button's visibility must be set before this call; a count of 0 or less hides the
        // label.
        if (cartCount > 0 && button.getVisibility() == View.VISIBLE) {
            countLabel.setText(String.valueOf(cartCount));
            countLabel.setVisibility(View.VISIBLE);
        } else {
            countLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The floating cart button opens the cart tab of the home screen.
     */
    protected void initCartFloatingActionButton(FloatingActionButton button, TextView countLabel) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goHome(DefaultActivity.this, MainActivity.CART_PAGE);
            }
        });
    }

    /**
     * Each tap on the toggle shows or hides the password; the toggle is selected while it is
     * shown and the cursor stays at the end.
     */
    public void initPasswordVisibilityButton(final ImageView toggle, final EditText passwordField) {
        // Always starts hidden, whatever state the toggle was in.
        toggle.setSelected(false);
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle.setSelected(!toggle.isSelected());
                if (toggle.isSelected()) {
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method puts the cursor back at the start, so it is
                // moved to the end after each change.
                EditTextUtils.moveToEnd(passwordField);
            }
        });
    }
}
