/*
 * Settings screen that shows the size of the app's internal cache with a button to clear it, and a
 * sign-out button that is visible only while a session is logged in. Clearing goes through an
 * AlertDialog whose OK handler wipes the cache, re-reads its size and confirms with a Snackbar.
 * Signing out goes through ConfirmDialogFragment, whose onConfirm ends the session via
 * SessionManager and closes the screen. presenterStart reads the login state once, in onCreate, to
 * decide whether the button is shown.
 */
package com.mitano.shiboat.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.a.a_2;
import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivitySettingBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;
import com.mitano.shiboat.util.DataCleanManager;
import com.mitano.shiboat.util.FileSizeUtil;

public class SettingActivity extends DefaultActivity implements View.OnClickListener, ConfirmDialogFragment.ConfirmListener {

    /**
     * Entry point for other screens; starts this activity from any Context.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private ActivitySettingBinding binding;

    private void presenterStart() {
        if (SessionManager.getInstance().isLoggedIn()) {
            // Logged in: show the sign-out button
            setupView(true);
        } else {
            // Not logged in: hide the sign-out button
            setupView(false);
        }
    }

    private void setupView(boolean isLoggedIn) {
        try {
            // Reading or formatting the size may throw; the exception is printed and the label
            // keeps whatever text it already had.
            binding.textViewCacheSize.setText(FileSizeUtil.FormatFileSize(DataCleanManager.getInternalCacheSize(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.buttonBack.setOnClickListener(this);
        binding.buttonClearCache.setOnClickListener(this);
        binding.buttonSignOut.setOnClickListener(this);

        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        if (isLoggedIn) {
            binding.buttonSignOut.setVisibility(View.VISIBLE);
        } else {
            binding.buttonSignOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonClearCache) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.label_clean_cache);
            builder.setMessage(R.string.prompt_clear_cache);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    a_2.a().b().d().b();

                    // The size is re-read after the cache is cleaned so that the label shows what
                    // is left.
                    DataCleanManager.cleanInternalCache(SettingActivity.this);
                    try {
                        binding.textViewCacheSize.setText(FileSizeUtil.FormatFileSize(DataCleanManager.getInternalCacheSize(SettingActivity.this)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The Snackbar needs a parent view, so it is shown only when the binding still
                    // has a root.
                    if (binding.getRoot() != null)
                        Snackbar.make(binding.getRoot(), R.string.label_clear_success, Snackbar.LENGTH_LONG).show();
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();

        } else if (v == binding.buttonSignOut) {
            // The fragment calls back onConfirm or onCancel; cancelling keeps the user logged in
            // and leaves the screen open.
            showDialogFragment(ConfirmDialogFragment.newInstance(this, "确定要退出登录吗"));
        }
    }

    @Override
    public void onConfirm() {
        SessionManager.getInstance().logoutUser();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setSupportActionBar(binding.toolbar);

        presenterStart();
    }
}
