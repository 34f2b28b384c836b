/*
 * Shows a gender picker for the signed-in user, anchored to the bottom of the screen, that back
 * and outside touches cannot close. Each onStart checks login and takes the account from the
 * session cache, or fetches it and caches it. It then marks the stored sex, "1" for male and "0"
 * for female, and disables that option. Picking the other option sends modifyUserInfo with the
 * unchanged nickname and the new sex. On success the cached account is updated, the dialog closes
 * and the host PersonalInfoActivity reloads through presenterStart.
 */
package com.mitano.shiboat.ui.activity.personalinfo;

import okhttp3.Call;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentDialogSelectGenderBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.profile.PersonalInfoActivity;

public class SelectGenderDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentDialogSelectGenderBinding binding;
    /**
     * Filled by fetchAccount before setupView wires the pick buttons, because submit reads its
     * nickname.
     */
    private Account account;

    public static SelectGenderDialogFragment newInstance() {

        Bundle args = new Bundle();
        SelectGenderDialogFragment fragment = new SelectGenderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before DialogFragment attaches the returned view to
        // the dialog, since a window feature cannot be requested once the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = FragmentDialogSelectGenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A transparent background lets the layout's own background show in place of the
            // default window background; the keyboard is kept hidden.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Neither back nor an outside touch closes it; only the cancel button, a successful
            // save or a failed account fetch does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Full width and content height; the window attributes are copied so that size is kept
            // while only the gravity moves to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            windowParams.copyFrom(window.getAttributes());
            windowParams.gravity = Gravity.BOTTOM;
            window.setAttributes(windowParams);
        }
        // Runs on every start of the fragment, so coming back to it re-reads the account and
        // re-wires the buttons.
        presenterStart();
    }

    private void presenterStart() {
        if (SessionManager.getInstance().checkLogin(getActivity())) {
            fetchAccount();
        }
    }

    private void fetchAccount() {
        // A fetched account is also written into SessionManager, and submit's success path reads
        // that cached account to update its sex.
        account = SessionManager.getInstance().getAccount();
        if (account != null) {
            setupView(account);
        } else {
            final int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory
                    .get(getActivity().getApplicationContext())
                    .getAccountService()
                    .getAccountInfo(userId, new AccountService.AccountCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("PersonInfoActivity", "", e);
                                    // The host may be gone by the time the reply arrives; checking
                                    // first keeps the cast from failing on a detached fragment.
                                    if (getActivity() == null) return;
                                    ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
                                    // Without an account no choice can be set up, so the dialog,
                                    // which back cannot close, closes itself.
                                    dismiss();
                                }

                                @Override
                                public void onResponse(Account response, int id) {
                                    account = response;
                                    SessionManager.getInstance().setAccount(account);
                                    setupView(account);
                                }
                            }
                    );
        }
    }

    private void setupView(Account account) {
        binding.buttonPickMale.setOnClickListener(this);
        binding.buttonPickFemale.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);

        // Any other value, null included, marks neither option and leaves both enabled.
        if ("1".equals(account.getSex())) {
            binding.markMale.setVisibility(View.VISIBLE);
            binding.buttonPickMale.setEnabled(false);
        } else if ("0".equals(account.getSex())) {
            binding.markFemale.setVisibility(View.VISIBLE);
            binding.buttonPickFemale.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The marks switch before the request is sent and are not reverted if it fails.
        if (v == binding.buttonPickFemale) {
            binding.markMale.setVisibility(View.GONE);
            binding.markFemale.setVisibility(View.VISIBLE);
            submit("0");
        } else if (v == binding.buttonPickMale) {
            binding.markMale.setVisibility(View.VISIBLE);
            binding.markFemale.setVisibility(View.GONE);
            submit("1");
        } else if (v == binding.buttonCancel) {
            this.dismiss();
        }
    }

    private void submit(final String gender) {
        int userId = SessionManager.getInstance().getUserId();
        // With cancel hidden during the request and the dialog not cancelable, nothing can close
        // the dialog until onAfter restores the button.
        startProgress();
        ModelServiceFactory
                .get(getActivity().getApplicationContext())
                .getAccountService()
                .modifyUserInfo(userId, account.getNickname(), gender, new BaseCallback
                        .VoidCallback() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        endProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ModifyNicknameActivity", "", e);
                        if (getActivity() == null) return;
                        ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The cache is updated, the dialog closed, then the host screen reloads
                        // its data; the host must be a PersonalInfoActivity. A host gone by now
                        // takes the dialog with it.
                        SessionManager.getInstance().getAccount().setSex(gender);
                        if (getActivity() == null) return;
                        SelectGenderDialogFragment.this.dismiss();
                        ((PersonalInfoActivity) getActivity()).presenterStart();
                    }

                });
    }

    private void startProgress() {
        binding.buttonPickMale.setEnabled(false);
        binding.buttonPickFemale.setEnabled(false);
        binding.buttonCancel.setVisibility(View.GONE);
        binding.networkProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables both options, including the one setupView disabled for the stored sex.
     */
    private void endProgress() {
        binding.buttonPickMale.setEnabled(true);
        binding.buttonPickFemale.setEnabled(true);
        binding.buttonCancel.setVisibility(View.VISIBLE);
        binding.networkProgressBar.setVisibility(View.GONE);
    }
}
