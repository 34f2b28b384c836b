/*
 * Changes the signed-in user's password from three fields: old, new and new repeated. The confirm
 * button is enabled only while all three hold non-blank text. On confirm the two new values must
 * match. All three, with the user id and the signed-in account name, then go to modifyPassword,
 * and a response closes the screen. startProgress and endProgress lock the form for the length of
 * the request.
 */
package com.mitano.shiboat.ui.activity.personalinfo;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityModifyPasswordBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.EditTextUtils;

public class ModifyPasswordActivity extends DefaultActivity implements View.OnClickListener,
        TextWatcher {

    private ActivityModifyPasswordBinding binding;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        presenterStart();
    }

    /**
     * setupView runs whatever checkLogin returns.
     */
    private void presenterStart() {
        SessionManager.getInstance().checkLogin(this);
        setupView();
    }

    private void setupView() {
        binding.etOldPassword.addTextChangedListener(this);
        binding.etNewPassword.addTextChangedListener(this);
        binding.etNewPasswordAgain.addTextChangedListener(this);
        binding.buttonConfirm.setOnClickListener(this);
    }

    /**
     * Whitespace-only input counts as empty because each value is trimmed first.
     */
    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etOldPassword).trim().length() > 0
                && EditTextUtils.getText(binding.etNewPassword).trim().length() > 0
                && EditTextUtils.getText(binding.etNewPasswordAgain).trim().length() > 0;
    }

    /**
     * One watcher serves all three fields, so the arguments are ignored and every field is reread
     * on each edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fieldsFilled()) {
            binding.buttonConfirm.setEnabled(true);
        } else {
            binding.buttonConfirm.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonConfirm) {
            submit();
        }
    }

    /**
     * Hiding the confirm button, not just disabling it, keeps a second request from starting; the
     * fields are locked so the values sent cannot change meanwhile.
     */
    private void startProgress() {
        binding.confirmProgressBar.setVisibility(View.VISIBLE);
        binding.buttonConfirm.setVisibility(View.GONE);
        binding.etOldPassword.setEnabled(false);
        binding.etNewPassword.setEnabled(false);
        binding.etNewPasswordAgain.setEnabled(false);
    }

    /**
     * Restores the button's visibility and the fields; the button's enabled state stays as
     * onTextChanged last set it.
     */
    private void endProgress() {
        binding.confirmProgressBar.setVisibility(View.GONE);
        binding.buttonConfirm.setVisibility(View.VISIBLE);
        binding.etOldPassword.setEnabled(true);
        binding.etNewPassword.setEnabled(true);
        binding.etNewPasswordAgain.setEnabled(true);
    }

    /**
     * Values are trimmed before comparing and sending, so "abc " and "abc" match and "abc" is what
     * the server receives. A mismatch only shows a snackbar, and no request is made.
     */
    private void submit() {
        String oldPassword = EditTextUtils.getText(binding.etOldPassword).trim();
        String newPassword = EditTextUtils.getText(binding.etNewPassword).trim();
        String newPasswordAgain = EditTextUtils.getText(binding.etNewPasswordAgain).trim();
        if (!newPassword.equals(newPasswordAgain)) {
            Snackbar.make(binding.getRoot(), "输入的密码不一致!",
                    Snackbar.LENGTH_SHORT).show();
        } else {
            // The request carries both the numeric user id and the signed-in account name from
            // SessionManager.
            int userId = SessionManager.getInstance().getUserId();
            String account = SessionManager.getInstance().getSignInAccount();
            startProgress();
            ModelServiceFactory
                    .get(this.getApplicationContext())
                    .getAccountService()
                    .modifyPassword(oldPassword, newPassword, newPasswordAgain, userId, account,
                            new BaseCallback
                                    .BooleanCallback() {

                                @Override
                                public void onAfter(int id) {
                                    super.onAfter(id);
                                    endProgress();
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("ModifyNicknameActivity", "", e);
                                    handleHttpRequestError(e.getMessage());

                                }

                                // The Boolean payload is not read; reaching onResponse is enough
                                // to close the screen.
                                @Override
                                public void onResponse(Boolean response, int id) {
                                    finish();
                                }
                            });
        }
    }

}
