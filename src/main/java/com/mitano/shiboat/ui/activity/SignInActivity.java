/*
 * Sign-in screen using a username and password. login checks both fields, shows an uncancelable
 * progress dialog and calls the account service. A successful response stores the returned integer
 * in SessionManager together with the username and the auto-sign-in choice, returns RESULT_OK and
 * closes the screen; an error is passed to handleHttpRequestError. Leaving by back returns
 * RESULT_CANCELED, so a caller that started this screen for a result can tell the two outcomes
 * apart. Other buttons switch between the username and phone login views or open registration and
 * password recovery.
 */
package com.mitano.shiboat.ui.activity;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivitySignInBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.account.RetrievePasswordActivity;
import com.mitano.shiboat.widget.AlertDialogUtils;

public class SignInActivity extends DefaultActivity implements View.OnClickListener {

    private ActivitySignInBinding binding;
    /**
     * Progress dialog created on the first login attempt and reused for later ones; it stays null
     * until then.
     */
    private AlertDialog dialog;

    /**
     * The null check covers the case where no login was ever attempted.
     */
    private void dismissSignInProgressDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void login() {
        final String username = binding.editTextUsername.getText().toString();
        final String password = binding.editTextPassword.getText().toString();

        // An empty username is reported before the password, so only one message shows at a time.
        if (TextUtils.isEmpty(username)) {
            Snackbar.make(binding.getRoot(), "您没有输入用户名", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Snackbar.make(binding.getRoot(), "您没有输入密码", Snackbar.LENGTH_SHORT).show();
        } else {
            // Read before the request, so the value at the moment of the tap is the one stored,
            // even if the box changes while the request is pending.
            final boolean autoSignIn = binding.checkBoxAutoSignIn.isChecked();

            showSignInProgressDialog();

            ModelServiceFactory.get(getApplicationContext()).getAccountService().login(
                    username,
                    password,
                    new BaseCallback.IntegerCallback() {

                        // Dismissal lives in onAfter rather than in onResponse or onError.
                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);

                            dismissSignInProgressDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handleHttpRequestError(e.getMessage());
                        }

                        @Override
                        public void onResponse(Integer response, int id) {
                            // The integer the server returns is stored together with the username
                            // and the auto-sign-in flag captured above.
                            SessionManager.getInstance().loginSuccess(response, username, autoSignIn);

                            Log.e("Signin", "setResult = -1");
                            Toast.makeText(SignInActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonLoginByUsername.setOnClickListener(this);
        binding.buttonLoginByPhone.setOnClickListener(this);
        binding.buttonLogin.setOnClickListener(this);
        binding.buttonRegister.setOnClickListener(this);
        binding.buttonRetrievePassword.setOnClickListener(this);
        binding.buttonSendCode.setOnClickListener(this);
    }

    private void showSignInProgressDialog() {
        if (dialog == null)
            dialog = AlertDialogUtils.createUnCancelableProgressDialog(this, R.string.label_progress_login);

        AlertDialogUtils.showProgressDialog(dialog);
    }

    /**
     * Sets the result before the default back handling finishes the activity, so the caller sees
     * RESULT_CANCELED; the toolbar back button routes here too.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            onBackPressed();
        } else if (v == binding.buttonLoginByPhone) {
            binding.viewUsernameLogin.setVisibility(View.GONE);
            binding.viewPhoneLogin.setVisibility(View.VISIBLE);
        } else if (v == binding.buttonLoginByUsername) {
            binding.viewPhoneLogin.setVisibility(View.GONE);
            binding.viewUsernameLogin.setVisibility(View.VISIBLE);
        } else if (v == binding.buttonRegister) {
            startActivity(new Intent(this, SignUpActivity.class));
        } else if (v == binding.buttonLogin) {
            login();
        } else if (v == binding.buttonRetrievePassword) {
            RetrievePasswordActivity.newInstance(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        setSupportActionBar(binding.toolbar);

        setupView();
    }
}
