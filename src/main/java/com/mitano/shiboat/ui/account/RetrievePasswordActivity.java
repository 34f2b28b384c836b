/*
 * Hosts the password retrieval flow, with each step shown as a fragment in the single contentFrame
 * container. onCreate places the account step. The step fragments then call getVerifyCode,
 * setNewPassword and retrievePasswordSuccess to advance. Each of those builds the next fragment
 * from the data collected so far and replaces the current one, using slide animations, and adds
 * the change to the back stack. Because of this, the back button, the toolbar up action and the
 * device back key all return to the previous step. The account travels forward in fragment
 * arguments, joined by the verify code from the second step on.
 */
package com.mitano.shiboat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityRetrievePasswordBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.ActivityUtils;

public class RetrievePasswordActivity extends DefaultActivity {
    private ActivityRetrievePasswordBinding binding;

    /**
     * Starts the activity directly instead of returning an instance; the caller's context is used
     * to launch it.
     */
    public static void newInstance(Context context) {
        final Intent intent = new Intent(context, RetrievePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_password);
        // The toolbar becomes the support action bar, but its home icon and title are hidden;
        // navigation back goes through buttonBack instead.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        // After a configuration change the fragment manager has already restored the current step.
        // Adding the first step only when none is found prevents stacking a second copy in contentFrame.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            // Create the fragment
            RetrievePasswordAccountFragment retrievePasswordAccountFragment =
                    RetrievePasswordAccountFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    retrievePasswordAccountFragment, R.id.contentFrame);
        }

        // The back button pops one step off the fragment back stack, or finishes the activity when
        // only the first step remains.
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Called by the account step with a phone number that has already passed validation. It opens
     * the verify-code step for that account.
     */
    public void getVerifyCode(String account) {
        RetrievePasswordVerifyCodeFragment fragment = RetrievePasswordVerifyCodeFragment
                .newInstance(account);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The animation pairs are forward enter and exit, then the pop enter and pop exit used
        // when back reverses this transaction. They must be set before replace to apply to it.
        ft.setCustomAnimations(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left
                , R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right);
        ft.replace(R.id.contentFrame, fragment);
        // Adding to the back stack is what lets back undo the replace and show the previous step
        // again.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Called by the verify-code step. Both account and code are passed on because the new-password
     * step submits them together.
     */
    public void setNewPassword(String account, String verifyCode) {
        RetrievePasswordNewPasswordFragment fragment = RetrievePasswordNewPasswordFragment
                .newInstance(account, verifyCode);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left
                , R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right);
        ft.replace(R.id.contentFrame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The success step is also placed on the back stack, so back from it returns to the
     * new-password step rather than leaving the activity.
     */
    public void retrievePasswordSuccess(String account) {
        RetrievePasswordSuccessFragment fragment = RetrievePasswordSuccessFragment
                .newInstance(account);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left
                , R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right);
        ft.replace(R.id.contentFrame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Up navigation is routed through onBackPressed; returning true marks it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
