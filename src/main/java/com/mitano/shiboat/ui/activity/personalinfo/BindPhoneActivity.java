/*
 * Lets a signed-in user bind a phone number to the account by SMS code. The send button parses the
 * number as a Chinese number and requests a code for its national digits. On success it saves the
 * send time in prefs and starts GetVerifyCodeTask, and Integer events on the default EventBus then
 * drive the button's countdown label. The bind button works only while both fields hold non-blank
 * text; it sends user id, number and code to modifyBindPhone, and on success the number is copied
 * into the cached account. startProgress and endProgress lock the inputs around each request.
 */
package com.mitano.shiboat.ui.activity.personalinfo;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityBindPhoneBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.prefs.AppPrefs;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.PhoneNumberUtils;
import com.mitano.shiboat.widget.GetVerifyCodeTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends DefaultActivity implements View.OnClickListener,
        TextWatcher {

    private ActivityBindPhoneBinding binding;
    /**
     * Built once in onCreate from the stored last send time; its canGetVerifyCode decides whether
     * the send button may be enabled, both at creation and after each request.
     */
    private GetVerifyCodeTask getVerifyCodeTask;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        presenterStart();

        // Registered before any countdown can run, so getVerifyCodeTimeLeft gets each Integer
        // posted on the default bus; onDestroy unregisters it so the bus stops delivering to this
        // destroyed screen.
        EventBus.getDefault().register(this);

        // The time stored by getVerifyCode's success path is handed to the task with 120, so a
        // code sent before this activity was created can still hold the send button disabled.
        long sendTime = AppPrefs.getLastSMSBindPhoneVerifyTime();
        getVerifyCodeTask = new GetVerifyCodeTask(this, 120, sendTime);
        setupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getVerifyCodeTask.cancel(true);
        EventBus.getDefault().unregister(this);
    }

    private void presenterStart() {
        SessionManager.getInstance().checkLogin(this);//检查是否登录
    }

    /**
     * True only when both fields hold something other than whitespace; a value of "  " counts as
     * empty because of trim.
     */
    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etPhoneNumber).trim().length() > 0
                && EditTextUtils.getText(binding.etSmsVerifyCode).trim().length() > 0;
    }

    private void setupView() {
        binding.buttonBindPhone.setOnClickListener(this);
        binding.buttonSendSmsVerifyCode.setOnClickListener(this);
        binding.etPhoneNumber.addTextChangedListener(this);
        binding.etSmsVerifyCode.addTextChangedListener(this);
        initVerifyCodeButton();
    }

    private void initVerifyCodeButton() {
        if (getVerifyCodeTask.canGetVerifyCode()) {
            binding.buttonSendSmsVerifyCode.setEnabled(true);
        } else {
            binding.buttonSendSmsVerifyCode.setEnabled(false);
        }
    }

    /**
     * One watcher serves both fields, so the arguments are ignored and both fields are reread on
     * every edit. Any edit also clears the error mark set by showPhoneAccountError.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fieldsFilled()) {
            binding.buttonBindPhone.setEnabled(true);
        } else {
            binding.buttonBindPhone.setEnabled(false);
        }
        binding.etPhoneNumber.setError(null);
        binding.etSmsVerifyCode.setError(null);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonSendSmsVerifyCode) {
            getVerifyCode();
        } else if (v == binding.buttonBindPhone) {
            submit();
        }
    }

    /**
     * Only a parse failure is rejected here; the isValidCNPhoneNumber check made in getVerifyCode
     * is not repeated. The number is sent as the decimal string of its national number, so the
     * country code is not part of it.
     */
    private void submit() {
        String phoneNumberString = EditTextUtils.getText(binding.etPhoneNumber).trim();
        final String phoneInput;
        try {
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtils.parseCNPhoneNumber(
                    phoneNumberString);
            phoneInput = String.valueOf(phoneNumber.getNationalNumber());
        } catch (NumberParseException e) {
            showPhoneAccountError();
            return;
        }
        final String phoneNumber = phoneInput;
        final String code = EditTextUtils.getText(binding.etSmsVerifyCode).trim();

        final int userId = SessionManager.getInstance().getUserId();
        startProgress();
        ModelServiceFactory
                .get(getApplicationContext())
                .getAccountService()
                .modifyBindPhone(userId, phoneNumber, code, new BaseCallback.VoidCallback() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        endProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("BindPhoneActivity", "", e);
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The cached account gets the new phone only after the server accepts the
                        // binding; then the screen closes.
                        SessionManager.getInstance().getAccount().setPhone(phoneNumber);
                        finish();
                    }

                });

    }

    /**
     * Shared by every rejection path: marks the number field and moves focus there, and the next
     * edit clears the mark through onTextChanged.
     */
    private void showPhoneAccountError() {
        binding.etPhoneNumber.setError(getString(R.string.incorrectly_formatted_phone_number));
        binding.etPhoneNumber.requestFocus();
    }

    /**
     * A code is requested only for a number that both parses and passes isValidCNPhoneNumber;
     * either failure ends in the same field error and no request.
     */
    private void getVerifyCode() {
        String phoneNumberString = EditTextUtils.getText(binding.etPhoneNumber).trim();
        try {
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtils.parseCNPhoneNumber(
                    phoneNumberString);
            if (PhoneNumberUtils.isValidCNPhoneNumber(phoneNumber)) {
                startProgress();
                ModelServiceFactory
                        .get(this.getApplicationContext())
                        .getCommonService()
                        .getModifyBindPhoneVerifyCode(String.valueOf(phoneNumber.getNationalNumber()),
                                new BaseCallback
                                        .JsonObjectCallback() {
                                    @Override
                                    public void onAfter(int id) {
                                        super.onAfter(id);
                                        endProgress();
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("BindPhoneActivity", "", e);
                                        handleHttpRequestError(e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(JsonObject response, int id) {
                                        // The send time is saved before the countdown starts, so a
                                        // later onCreate can hand it to a new GetVerifyCodeTask.
                                        long sendTime = DateUtils.currentTimeMillis();
                                        AppPrefs.setLastSMSBindPhoneVerifyTime(sendTime);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs on the main thread for each Integer on the default bus. Zero ends the countdown,
     * restores the send label and re-enables the button; any other value, for example 45, becomes
     * the label resent_verify_code formatted with 45.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVerifyCodeTimeLeft(Integer timeLeft) {
        if (timeLeft == 0) {
            getVerifyCodeTask.cancel(true);
            binding.buttonSendSmsVerifyCode.setText(R.string.send_sms_verify_code);
            binding.buttonSendSmsVerifyCode.setEnabled(true);
        } else {
            String text = getString(R.string.resent_verify_code, timeLeft);
            binding.buttonSendSmsVerifyCode.setText(text);
        }
    }

    /**
     * Hides the bind button and disables the send button and both fields, so no second request can
     * start and the sent values cannot change while one is in flight.
     */
    public void startProgress() {
        binding.bindPhoneProgressBar.setVisibility(View.VISIBLE);
        binding.buttonBindPhone.setVisibility(View.GONE);
        binding.buttonSendSmsVerifyCode.setEnabled(false);
        binding.etSmsVerifyCode.setEnabled(false);
        binding.etPhoneNumber.setEnabled(false);
    }

    /**
     * Reverses startProgress, but re-enables the send button only when the task allows it, so a
     * running countdown keeps it disabled.
     */
    public void endProgress() {
        binding.bindPhoneProgressBar.setVisibility(View.GONE);
        binding.buttonBindPhone.setVisibility(View.VISIBLE);
        if (getVerifyCodeTask.canGetVerifyCode()) {
            binding.buttonSendSmsVerifyCode.setEnabled(true);
        }
        binding.etSmsVerifyCode.setEnabled(true);
        binding.etPhoneNumber.setEnabled(true);
    }
}
