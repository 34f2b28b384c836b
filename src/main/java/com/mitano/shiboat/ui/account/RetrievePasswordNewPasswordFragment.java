/*
 * Runs the third password retrieval step, which collects a new password and submits it with the
 * account and verify code from earlier steps. onCreate reads both values from the arguments
 * written by newInstance. initView shows the account, wires the listeners and asks the host
 * activity to connect the reveal icon to the password field. submit shows progress and calls the
 * account service. In the callback, onAfter hides progress, onError passes the message to the
 * activity's error handler, and onResponse logs the JSON and asks RetrievePasswordActivity to show
 * the success step.
 */
package com.mitano.shiboat.ui.account;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.mitano.shiboat.databinding.FragmentPasswordForgotStep3Binding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.EditTextUtils;

public class RetrievePasswordNewPasswordFragment extends DefaultFragment implements TextWatcher, View.OnClickListener {

    /**
     * The keys must match between newInstance and onCreate; they are separate from the lowercase
     * key used by the other steps.
     */
    private static final String ACCOUNT = "Account";
    private static final String VERIFY_CODE = "VerifyCode";
    private FragmentPasswordForgotStep3Binding binding;

    private String account;
    private String verifyCode;
    /**
     * Only handleInvalidUsernameOrPassword changes this count, and it lives only as long as this
     * fragment instance.
     */
    private int erroneousLogInCount = 0;

    public static RetrievePasswordNewPasswordFragment newInstance(String account, String verifyCode) {
        Bundle args = new Bundle();
        args.putString(ACCOUNT, account);
        args.putString(VERIFY_CODE, verifyCode);
        RetrievePasswordNewPasswordFragment fragment = new RetrievePasswordNewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null when the fragment comes from newInstance, which always sets a
        // Bundle with both keys.
        account = getArguments().getString(ACCOUNT);
        verifyCode = getArguments().getString(VERIFY_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasswordForgotStep3Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * Enables next only while the trimmed new password is non-empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fieldsFilled()) {
            binding.nextButton.setEnabled(true);
        } else {
            binding.nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextButton) {
            submit();
        }
    }

    private void initView() {
        // The account is formatted into the you_are_retrieving_account string, the same line shown
        // on the other steps.
        binding.tvAccount.setText(getString(R.string.you_are_retrieving_account, account));
        binding.etNewPassword.addTextChangedListener(this);
        binding.nextButton.setOnClickListener(this);
        ((RetrievePasswordActivity) getActivity()).initPasswordVisibilityButton(binding.ivRevealPassword,
                binding.etNewPassword);
    }

    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etNewPassword).trim().length() > 0;
    }

    private void submit() {
        // The password is trimmed, so spaces at either end are not part of the submitted password.
        String password = EditTextUtils.getText(binding.etNewPassword).trim();
        startProgress();
        // The account is passed as both of the first two arguments, followed by verify code,
        // password and the callback. The service is fetched through the application context.
        ModelServiceFactory.get(getActivity().getApplicationContext())
                .getAccountService().retrievePossword(account, account, verifyCode, password, new BaseCallback.JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                endProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // handleHttpRequestError is reached through a cast to DefaultActivity, so any
                // DefaultActivity host works for errors.
                DefaultActivity activity = (DefaultActivity) RetrievePasswordNewPasswordFragment.this.getActivity();
                activity.handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(JsonObject response, int id) {
                // The whole response is logged under the tag "Fragment" before the flow moves on
                // to the success step.
                Log.d("Fragment", JsonUtils.bean2json(response));
                ((RetrievePasswordActivity)getActivity()).retrievePasswordSuccess(account);
            }
        });
    }

    /**
     * Each call adds one to the counter. From the 100th call on, the error on the password field
     * is cleared; for example, call 99 only ends progress, while call 100 also clears the error.
     * Progress is ended in every case.
     */
    public void handleInvalidUsernameOrPassword(int loginsCount) {
        erroneousLogInCount++;
        if (erroneousLogInCount >= 100) {
            binding.etNewPassword.setError(null);
        }
        endProgress();
    }

    /**
     * Hides and disables the next button while the request runs, which blocks a second submit.
     */
    public void startProgress() {
        binding.rlNewPasswordProgressBar.setVisibility(View.VISIBLE);
        binding.nextButton.setVisibility(View.GONE);
        // disable views
        binding.nextButton.setEnabled(false);
    }

    /**
     * Re-enables next whatever the field holds; the next text change runs the filled check again.
     */
    public void endProgress() {
        binding.rlNewPasswordProgressBar.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.VISIBLE);
        // enable views
        binding.nextButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
