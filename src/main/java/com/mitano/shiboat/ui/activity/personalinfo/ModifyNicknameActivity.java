/*
 * Edits the signed-in user's nickname. Once checkLogin passes, the account is taken from the
 * session cache or, if none is cached, fetched with getAccountInfo. Only then are the submit and
 * clear buttons wired and the field prefilled. Submit sends the new nickname with the account's
 * current sex to modifyUserInfo, so only the nickname changes. It then writes the nickname into
 * the cached account and closes the screen.
 */
package com.mitano.shiboat.ui.activity.personalinfo;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityModifyNicknameBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.ui.DefaultActivity;

public class ModifyNicknameActivity extends DefaultActivity implements View.OnClickListener {
    private ActivityModifyNicknameBinding binding;
    /**
     * Set by fetchAccount before setupView wires the submit button, which is what lets submit read
     * account.getSex().
     */
    private Account account;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_nickname);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        presenterStart();
    }

    /**
     * If checkLogin returns false nothing more is set up, and only the back button wired in
     * onCreate responds.
     */
    private void presenterStart() {
        if (SessionManager.getInstance().checkLogin(this)) {
            fetchAccount();
        }
    }

    /**
     * A fetched account is kept in the field for submit. A failed fetch reports the error and
     * closes the screen, since no form is built without an account.
     */
    private void fetchAccount() {
        account = SessionManager.getInstance().getAccount();
        if (account != null) {
            setupView(account);
        } else {
            final int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory
                    .get(this.getApplicationContext())
                    .getAccountService()
                    .getAccountInfo(userId, new AccountService.AccountCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("PersonInfoActivity", "", e);
                                    handleHttpRequestError(e.getMessage());
                                    finish();
                                }

                                @Override
                                public void onResponse(Account response, int id) {
                                    account = response;
                                    setupView(account);
                                }
                            }
                    );
        }
    }

    /**
     * An empty or null nickname leaves the field as the layout has it.
     */
    private void setupView(Account account) {
        binding.buttonSubmit.setOnClickListener(this);
        binding.buttonClear.setOnClickListener(this);
        if (!TextUtils.isEmpty(account.getNickname())) {
            binding.etNickname.setText(account.getNickname());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonSubmit) {
            submit();
        } else if (v == binding.buttonClear) {
            binding.etNickname.setText("");
        }
    }

    /**
     * The text is not trimmed, so only a truly empty field is refused with a snackbar and a field
     * of spaces is sent as is. A progress dialog covers the request and onAfter dismisses it.
     */
    private void submit() {
        final String nickname = binding.etNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            Snackbar.make(binding.getRoot(), "昵称不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final int userId = SessionManager.getInstance().getUserId();
        showProgressDialog();
        ModelServiceFactory
                .get(this.getApplicationContext())
                .getAccountService()
                .modifyUserInfo(userId, nickname, account.getSex(), new BaseCallback
                        .VoidCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ModifyNicknameActivity", "", e);
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The session cache takes the new nickname only after the server accepts
                        // it.
                        SessionManager.getInstance().getAccount().setNickname(nickname);
                        finish();
                    }

                });
    }
}
