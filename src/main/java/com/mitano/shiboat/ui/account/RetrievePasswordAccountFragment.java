/*
 * Runs the first step of password retrieval, where the user enters a phone number. onCreateView
 * inflates the binding. onViewCreated then calls initView, which registers this fragment as the
 * text watcher for both fields and as the click listener for the next button. Every text change
 * re-runs fieldsFilled, so the next button is enabled exactly while the trimmed phone field is
 * non-empty. A click checks the number and hands it to the hosting RetrievePasswordActivity
 * through getVerifyCode. The startProgress and endProgress methods swap the button for a progress
 * bar and lock or unlock both fields.
 */
package com.mitano.shiboat.ui.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitano.shiboat.databinding.FragmentPasswordForgotStep1Binding;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.PhoneNumberUtils;

/**
 * The fragment is its own TextWatcher and OnClickListener, so all listener logic lives in the
 * overridden callbacks below.
 */
public class RetrievePasswordAccountFragment extends DefaultFragment implements TextWatcher, View.OnClickListener {

    private FragmentPasswordForgotStep1Binding binding;

    /**
     * Arguments are set to an empty Bundle; this step carries no input from earlier screens.
     */
    public static RetrievePasswordAccountFragment newInstance() {
        Bundle args = new Bundle();
        RetrievePasswordAccountFragment fragment = new RetrievePasswordAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasswordForgotStep1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Edits in either the phone field or the verify-code field trigger this check, but only the
     * phone field decides the result.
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

    /**
     * The cast below requires that the host activity is a RetrievePasswordActivity; another host
     * would throw ClassCastException on click.
     */
    @Override
    public void onClick(View v) {
        if (binding.nextButton == v) {
            // The number is trimmed before validation, so stray leading or trailing spaces don't
            // cause a valid number to be rejected.
            String account = binding.etPhoneAccount.getText().toString().trim();
            // An invalid number leaves the user on this step with a toast. The activity is only
            // asked to advance for a number that passes PhoneNumberUtils.isValidCNPhoneNumber.
            if (PhoneNumberUtils.isValidCNPhoneNumber(account)) {
                ((RetrievePasswordActivity) getActivity()).getVerifyCode(account);
            } else {
                Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView() {
        binding.etPhoneAccount.addTextChangedListener(this);
        binding.etVerifyCode.addTextChangedListener(this);
        binding.nextButton.setOnClickListener(this);
    }

    /**
     * The text is trimmed before measuring, so "   " gives length 0 and keeps the next button
     * disabled.
     */
    private boolean fieldsFilled() {
        return EditTextUtils.getText(binding.etPhoneAccount).trim().length() > 0;
    }

    /**
     * Both fields are disabled along with hiding the button, so the input can't change while a
     * request for it is in flight; endProgress reverses each step.
     */
    public void startProgress() {
        binding.nextStepProgressBar.setVisibility(View.VISIBLE);
        binding.nextButton.setVisibility(View.GONE);
        // disable views
        binding.etPhoneAccount.setEnabled(false);
        binding.etVerifyCode.setEnabled(false);
    }

    public void endProgress() {
        binding.nextStepProgressBar.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.VISIBLE);
        // enable views
        binding.etPhoneAccount.setEnabled(true);
        binding.etVerifyCode.setEnabled(true);
    }
}
