/*
 * Runs the second password retrieval step: it requests an SMS code for the account's phone number
 * and collects the code the user types. The code is not checked here; the next button passes
 * account and code to RetrievePasswordActivity.setNewPassword, and the new-password step submits
 * them. Requests are throttled by a GetVerifyCodeTask, built in initView from 120 and the last
 * send time stored in AppPrefs. After a send succeeds, the time is saved and the task started.
 * Integer events on the default EventBus reach getVerifyCodeTimeLeft, which updates the button
 * text. The bus registration from onViewCreated is undone in onDestroyView.
 */
package com.mitano.shiboat.ui.account;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentPasswordForgotStep2Binding;
import com.mitano.shiboat.prefs.AppPrefs;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.PhoneNumberUtils;
import com.mitano.shiboat.widget.GetVerifyCodeTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetrievePasswordVerifyCodeFragment extends DefaultFragment implements TextWatcher, View.OnClickListener {

    private FragmentPasswordForgotStep2Binding binding;

    private static final String ACCOUNT = "account";
    /**
     * Created in initView for each new view and cancelled in onDestroyView; endProgress and the
     * event handler rely on it being set.
     */
    private GetVerifyCodeTask getVerifyCodeTask;
    private String account;

    public static RetrievePasswordVerifyCodeFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString(ACCOUNT, account);
        RetrievePasswordVerifyCodeFragment fragment = new RetrievePasswordVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getArguments().getString(ACCOUNT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasswordForgotStep2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before initView and unregistering in onDestroyView keeps the pair balanced
        // per view. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fieldsFilled()) {
            binding.buttonNext.setEnabled(true);
        } else {
            binding.buttonNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // Next is only enabled once the trimmed code is non-empty; the code is trimmed again here
        // before being handed to the activity.
        if (binding.buttonNext == v) {
            String verifyCode = EditTextUtils.getText(binding.etVerifyCode).trim();
            ((RetrievePasswordActivity) getActivity()).setNewPassword(account, verifyCode);
        } else if (binding.buttonGetVerifyCode == v) {
            getVerifyCode();
        }
    }

    private void getVerifyCode() {
        // The account is parsed as a Chinese number. A parse failure or an invalid result shows
        // the same Snackbar, and no request is sent.
        String phone = account;
        try {
            final Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtils.parseCNPhoneNumber(phone);
            if (PhoneNumberUtils.isValidCNPhoneNumber(phoneNumber)) {
                startProgress();

                // Only the national number is sent, so a number entered with a country code prefix
                // still sends just its national digits.
                ModelServiceFactory.get(getActivity().getApplicationContext())
                        .getCommonService().getModifyPasswordVerifyCode(String.valueOf(phoneNumber.getNationalNumber()), new BaseCallback.JsonObjectCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        endProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is logged and its message is passed to the host activity's
                        // handler; progress is ended by onAfter.
                        Log.e("BindPhoneActivity", "", e);
                        ((RetrievePasswordActivity) getActivity()).handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(JsonObject response, int id) {
                        // The send time is stored before the task starts, so a view created later
                        // builds its task from this time.
                        AppPrefs.setLastSMSRetrievePasswordVerifyTime(DateUtils.currentTimeMillis());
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

    /**
     * Delivered on the main thread, so the handler can update the button directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVerifyCodeTimeLeft(Integer verifyCodeTimeLeft) {
        // A value of 0 ends the countdown: it cancels the task, restores the original label and
        // enables the button. Any other value, for example 45, is formatted into
        // resent_verify_code as the button text.
        if (verifyCodeTimeLeft == 0) {
            getVerifyCodeTask.cancel(true);
            binding.buttonGetVerifyCode.setText(R.string.get_sms_verify_code);
            binding.buttonGetVerifyCode.setEnabled(true);
        } else {
            String buttonText = getString(R.string.resent_verify_code, verifyCodeTimeLeft);
            binding.buttonGetVerifyCode.setText(buttonText);
        }
    }

    private void initView() {
        binding.buttonNext.setOnClickListener(this);
        binding.buttonGetVerifyCode.setOnClickListener(this);
        binding.etVerifyCode.addTextChangedListener(this);
        long lastSMSRetrievePasswordVerifyTime = AppPrefs.getLastSMSRetrievePasswordVerifyTime();
        // The throttling state comes from the time stored in AppPrefs rather than from fields of
        // this fragment, so leaving and re-entering the step builds it again.
        getVerifyCodeTask = new GetVerifyCodeTask(getActivity(), 120, lastSMSRetrievePasswordVerifyTime);
        initVerifyCodeButton(getVerifyCodeTask, binding.buttonGetVerifyCode);
        binding.tvAccount.setText(getString(R.string.you_are_retrieving_account, account));
    }

    private void initVerifyCodeButton(GetVerifyCodeTask getVerifyCodeTask, TextView getButtonPhoneCode) {
        // The button starts enabled only when the task reports that a code may be requested now.
        if (getVerifyCodeTask.canGetVerifyCode()) {
            getButtonPhoneCode.setEnabled(true);
        } else {
            getButtonPhoneCode.setEnabled(false);
        }
    }

    /**
     * Enables next only while the trimmed code field is non-empty.
     */
    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etVerifyCode).trim().length() > 0;
    }

    /**
     * Hides next and locks both the get-code button and the code field while the SMS request runs.
     */
    public void startProgress() {
        binding.nextStepProgressBar.setVisibility(View.VISIBLE);
        binding.buttonNext.setVisibility(View.GONE);
        // disable views
        binding.buttonGetVerifyCode.setEnabled(false);
        binding.etVerifyCode.setEnabled(false);
    }

    public void endProgress() {
        binding.nextStepProgressBar.setVisibility(View.GONE);
        binding.buttonNext.setVisibility(View.VISIBLE);
        // enable views
        if (getVerifyCodeTask.canGetVerifyCode()) {
            binding.buttonGetVerifyCode.setEnabled(true);
        }
        binding.etVerifyCode.setEnabled(true);
    }

    /**
     * The Snackbar is anchored to the root of this fragment's view.
     */
    private void showPhoneAccountError() {
        Snackbar.make(binding.getRoot(), R.string.incorrectly_formatted_phone_number, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The task is cancelled and the bus unregistered before the view goes, so no event handler
        // runs against a binding whose views are destroyed.
        getVerifyCodeTask.cancel(true);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
