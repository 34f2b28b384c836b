/*
 * Runs the final password retrieval step. It shows which account was reset and offers a button
 * that goes to sign-in. The account arrives in the arguments from newInstance and is read in
 * onCreate. initView, called from onViewCreated, then sets the account text and the click
 * listener. The startProgress and endProgress methods swap the login button for a progress bar.
 */
package com.mitano.shiboat.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentPasswordForgotSuccessBinding;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.SignInActivity;

public class RetrievePasswordSuccessFragment extends DefaultFragment implements View.OnClickListener {

    private FragmentPasswordForgotSuccessBinding binding;
    /**
     * The lowercase key is read back only in this class's onCreate, so it need not match the keys
     * of the other steps.
     */
    private static final String ACCOUNT = "account";
    private String account;

    /**
     * The phone number is stored under ACCOUNT and shown as the account on screen.
     */
    public static RetrievePasswordSuccessFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(ACCOUNT, phoneNumber);
        RetrievePasswordSuccessFragment fragment = new RetrievePasswordSuccessFragment();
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
        binding = FragmentPasswordForgotSuccessBinding.inflate(inflater, container, false);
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
    public void onClick(View v) {
        // Only the login button is handled; other views that use this listener are ignored.
        if (binding.buttonLogin == v) {
            //返回到登录页面
            Intent intent = new Intent(getContext(), SignInActivity.class);
            // With CLEAR_TOP, an existing SignInActivity in the task is brought forward and the
            // activities above it, including this one, are finished. If none exists, a new one is
            // started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(intent);
        }
    }

    private void initView() {
        binding.buttonLogin.setOnClickListener(this);
        // Uses the same format string as the earlier steps, so the account line reads the same on
        // each screen.
        binding.tvAccount.setText(getString(R.string.you_are_retrieving_account, account));
    }

    /**
     * Both hides and disables the login button, so it can't be pressed until endProgress restores
     * it.
     */
    public void startProgress() {
        binding.loginProgressBar.setVisibility(View.VISIBLE);
        binding.buttonLogin.setVisibility(View.GONE);
        // disable views
        binding.buttonLogin.setEnabled(false);
    }

    public void endProgress() {
        binding.loginProgressBar.setVisibility(View.GONE);
        binding.buttonLogin.setVisibility(View.VISIBLE);
        // enable views
        binding.buttonLogin.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
