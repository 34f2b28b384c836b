/*
 * Runs the phone sign-up screen: the user requests an SMS code, then registers with phone, code
 * and password, and on success the app logs in with the same credentials and opens the main
 * screen. Each network call is wrapped by startProgress and endProgress, which disable and
 * re-enable the inputs, the code button and the four third-party login rows together. A
 * GetVerifyCodeTask built from the last stored SMS time gates the code button. Integer events from
 * the default EventBus drive its countdown label. The register button is enabled only while the
 * phone, code and password fields all hold non-blank text.
 */
package com.mitano.shiboat.ui.activity;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivitySignUpBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.prefs.AppPrefs;
import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.account.RetrievePasswordActivity;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.PhoneNumberUtils;
import com.mitano.shiboat.widget.GetVerifyCodeTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpActivity extends DefaultActivity
        implements TextWatcher, View.OnClickListener {
    private ActivitySignUpBinding binding;

    /**
     * Created in setupView; endProgress, the EventBus handler and onDestroy all dereference it, so
     * it must exist before any of them can run.
     */
    private GetVerifyCodeTask getVerifyCodeTask;
    private LinearLayout weixinLoginLL;
    private LinearLayout weiboLoginLL;
    private LinearLayout qqLoginLL;
    private LinearLayout zhwLoginLL;

    /**
     * Each field is trimmed, so one holding only spaces counts as empty; the invitation code is
     * not checked, so it does not affect the register button.
     */
    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etPhoneAccount).trim().length() > 0
                && EditTextUtils.getText(binding.etVerifyCode).trim().length() > 0
                && EditTextUtils.getText(binding.etPassword).trim().length() > 0;
    }

    /**
     * A parse failure and a number that parses but is not valid both end in the same field error;
     * only a valid number starts progress and the request.
     */
    private void getVerifyCode() {
        String phoneNumberStr = EditTextUtils.getText(binding.etPhoneAccount).trim();
        try {
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtils.parseCNPhoneNumber(phoneNumberStr);
            if (PhoneNumberUtils.isValidCNPhoneNumber(phoneNumber)) {

                startProgress();
                // Sends the national number from the parsed value, so the country code and any
                // formatting the user typed are not part of the request.
                String phoneUtilNumber = String.valueOf(phoneNumber.getNationalNumber());
                ModelServiceFactory
                        .get(getApplicationContext())
                        .getCommonService()
                        .getRegisterVerifyCode(phoneUtilNumber,
                                new BaseCallback.JsonObjectCallback() {

                                    // endProgress is tied to onAfter; onError and onResponse
                                    // re-enable nothing themselves.
                                    @Override
                                    public void onAfter(int id) {
                                        super.onAfter(id);
                                        endProgress();
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("SignUpActivity", "", e);
                                        handleHttpRequestError(e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(JsonObject jsonObject, int id) {
                                        // The send time is stored so that a later setupView can
                                        // build the next GetVerifyCodeTask from it.
                                        AppPrefs.setLastSMSRegisterVerifyTime(
                                                DateUtils.currentTimeMillis());
                                        if (getVerifyCodeTask.start()) {
                                        }
                                    }
                                });
            } else {
                showPhoneAccountError();
            }
        } catch (NumberParseException e) {
            showPhoneAccountError();
        }
    }

    private void initVerifyCodeButton(GetVerifyCodeTask getVerifyCodeTask, TextView button) {
        if (getVerifyCodeTask.canGetVerifyCode()) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonRegister.setOnClickListener(this);
        binding.buttonGetVerifyCode.setOnClickListener(this);
        binding.tvFindBackPassword.setOnClickListener(this);
        binding.tvQuickLogin.setOnClickListener(this);
        binding.etPhoneAccount.addTextChangedListener(this);
        binding.etVerifyCode.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.tvRegistrationProtocol.setOnClickListener(this);

        // The task is built from 120 and the stored last-request time, so the code button's
        // starting state depends on when a code was last sent.
        long lastSMSRegisterVerifyTime = AppPrefs
                .getLastSMSRegisterVerifyTime();
        getVerifyCodeTask = new GetVerifyCodeTask(this,
                120,
                lastSMSRegisterVerifyTime);
        initVerifyCodeButton(getVerifyCodeTask, binding.buttonGetVerifyCode);

        initPasswordVisibilityButton(binding.ivRevealPassword, binding.etPassword);
    }

    private void showPhoneAccountError() {
        binding.etPhoneAccount.setError(getString(R.string.incorrectly_formatted_phone_number));
        binding.etPhoneAccount.requestFocus();
    }

    /**
     * Only parses the number; unlike getVerifyCode it does not call isValidCNPhoneNumber, so any
     * parseable number is sent.
     */
    private void startRegister() {
        String phoneNumberStr = EditTextUtils.getText(binding.etPhoneAccount).trim();
        final String phone;
        try {
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtils.parseCNPhoneNumber(phoneNumberStr);
            phone = String.valueOf(phoneNumber.getNationalNumber());
        } catch (NumberParseException e1) {
            showPhoneAccountError();
            return;
        }
        final String password = EditTextUtils.getText(binding.etPassword).trim();
        String verifyCode = EditTextUtils.getText(binding.etVerifyCode).trim();

        startProgress();
        ModelServiceFactory
                .get(getApplicationContext())
                .getAccountService()
                .userRegister(phone, password, verifyCode,
                        new AccountService.RegisterResultCallback() {
                    // This callback has no onAfter override, so this error path ends progress
                    // itself, while the success path leaves progress running until the chained
                    // login finishes.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("SignUpActivity", "", e);
                        handleHttpRequestError(e.getMessage());

                        endProgress();
                    }

                    @Override
                    public void onResponse(Boolean aBoolean, int id) {
                        // The Boolean result is not inspected: any onResponse goes on to log in
                        // with the phone and password captured as finals above.
                        ModelServiceFactory
                                .get(getApplicationContext())
                                .getAccountService()
                                .login(phone, password, new BaseCallback.IntegerCallback() {
                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                endProgress();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                handleHttpRequestError(e.getMessage());
                            }

                            @Override
                            public void onResponse(Integer user_id, int id) {
                                // Records the session with the returned user id and the national
                                // phone number before leaving the screen.
                                SessionManager.getInstance().loginSuccess(
                                        user_id, phone, true);

                                Toast.makeText(SignUpActivity.this, "注册成功", Toast.LENGTH_SHORT)
                                        .show();

                                Intent toMain = new Intent(SignUpActivity.this,
                                        MainActivity.class);
                                // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward
                                // and removes the activities above it; this screen never calls
                                // finish itself.
                                toMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                toMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(toMain);
                            }
                        });
                    }
                });
    }

    /**
     * Required by TextWatcher; all of the text logic is in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Mirror of startProgress, except that the code button is re-enabled only when
     * canGetVerifyCode allows it, so finishing a request does not cut a running countdown short.
     */
    public void endProgress() {
        binding.registerProgressBar.setVisibility(View.GONE);
        binding.buttonRegister.setVisibility(View.VISIBLE);

        if (getVerifyCodeTask.canGetVerifyCode()) {
            binding.buttonGetVerifyCode.setEnabled(true);
        }
        binding.etPhoneAccount.setEnabled(true);

        binding.etPassword.setEnabled(true);
        binding.etVerifyCode.setEnabled(true);
        binding.etInvitationCode.setEnabled(true);

        weixinLoginLL.setEnabled(true);
        weiboLoginLL.setEnabled(true);
        qqLoginLL.setEnabled(true);
        zhwLoginLL.setEnabled(true);
    }

    /**
     * Runs on the main thread because it touches views. A timeLeft of 0 cancels the task, restores
     * the normal label and enables the button. Any other value, e.g. 45, is formatted into
     * resent_verify_code, and the enabled state is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVerifyCodeTimeLeft(Integer timeLeft) {
        if (timeLeft == 0) {
            getVerifyCodeTask.cancel(true);

            binding.buttonGetVerifyCode.setText(R.string.get_sms_verify_code);
            binding.buttonGetVerifyCode.setEnabled(true);
        } else {
            String text = getString(R.string.resent_verify_code, timeLeft);
            binding.buttonGetVerifyCode.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, so each view given this listener in
        // setupView needs its own branch here.
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonRegister) {
            startRegister();
        } else if (v == binding.buttonGetVerifyCode) {
            getVerifyCode();
        } else if (v == binding.tvQuickLogin) {
            // Brings forward an existing SignInActivity in the stack, clearing whatever sits above
            // it.
            Intent intent = new Intent(this, SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v == binding.tvFindBackPassword) {
            RetrievePasswordActivity.newInstance(this);
        } else if (v == binding.tvRegistrationProtocol) {
            WebActivity.newInstance(this,
                    "http://mall.example/index.php/wap/passport-license-app.html");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        // These rows belong to the included layout, so they are found by id; startProgress and
        // endProgress toggle them.
        weixinLoginLL = (LinearLayout) binding.includeThirdparty.findViewById(R.id.ll_login_weixin);
        weiboLoginLL = (LinearLayout) binding.includeThirdparty.findViewById(R.id.ll_login_weibo);
        qqLoginLL = (LinearLayout) binding.includeThirdparty.findViewById(R.id.ll_login_qq);
        zhwLoginLL = (LinearLayout) binding.includeThirdparty.findViewById(R.id.ll_login_zhonghuawang);

        setSupportActionBar(binding.toolbar);
        // setupView creates getVerifyCodeTask before the EventBus registration below, so an
        // incoming event never finds it null.
        setupView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and unregisters before super, so no further events reach the views
        // of a destroyed screen.
        getVerifyCodeTask.cancel(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three text fields share this listener, so an edit in any one re-evaluates the button
        // and clears the errors on all three, including one set by showPhoneAccountError.
        if (fieldsFilled()) {
            binding.buttonRegister.setEnabled(true);
        } else {
            binding.buttonRegister.setEnabled(false);
        }

        binding.etPhoneAccount.setError(null);
        binding.etVerifyCode.setError(null);
        binding.etPassword.setError(null);
    }

    /**
     * Swaps the register button for the progress bar and disables every input, so no second
     * submission can start while a request is in flight.
     */
    public void startProgress() {
        binding.registerProgressBar.setVisibility(View.VISIBLE);
        binding.buttonRegister.setVisibility(View.GONE);

        binding.buttonGetVerifyCode.setEnabled(false);
        binding.etPhoneAccount.setEnabled(false);

        binding.etPassword.setEnabled(false);
        binding.etVerifyCode.setEnabled(false);
        binding.etInvitationCode.setEnabled(false);

        weixinLoginLL.setEnabled(false);
        weiboLoginLL.setEnabled(false);
        qqLoginLL.setEnabled(false);
        zhwLoginLL.setEnabled(false);
    }
}
