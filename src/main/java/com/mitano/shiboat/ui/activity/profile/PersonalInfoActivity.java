/*
 * Shows the logged-in user's profile and opens the screens that edit it. presenterStart runs on
 * every onResume, so the view is rebuilt each time the screen returns to the foreground.
 * fetchAccount uses the Account cached in SessionManager when present. Otherwise it fetches one
 * through AccountService, stores it back in the session, then renders it. setupView attaches the
 * button listeners and fills avatar, phone, login account, gender, nickname and signature. onClick
 * routes each button to its editor activity or the gender dialog.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.databinding.ActivityPersonalInfoBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.personalinfo.BindPhoneActivity;
import com.mitano.shiboat.ui.activity.personalinfo.ModifyNicknameActivity;
import com.mitano.shiboat.ui.activity.personalinfo.ModifyPasswordActivity;
import com.mitano.shiboat.ui.activity.personalinfo.SelectGenderDialogFragment;
import com.mitano.shiboat.widget.AlertDialogUtils;

public class PersonalInfoActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityPersonalInfoBinding binding;
    /**
     * Progress dialog created lazily by showSigninProgressDialog and reused on later calls.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate refreshes the fields from the session account after
        // any child screen closes.
        presenterStart();
    }

    public void presenterStart() {
        // When checkLogin returns false, nothing is loaded and the button listeners stay unset.
        if (SessionManager.getInstance().checkLogin(this)) {
            fetchAccount();
        }
    }


    private void fetchAccount() {
        Account account = SessionManager.getInstance().getAccount();
        // The cached account avoids a network request; the service call below runs only when the
        // session holds no account.
        if (account != null) {
            setupView(account);
        } else {
            int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(getApplicationContext()).getAccountService()
                    .getAccountInfo(userId, new AccountService.AccountCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("PersonInfoActivity", "", e);
                    handleHttpRequestError(e.getMessage());
                    finish();
                }

                @Override
                public void onResponse(Account acc, int id) {
                    // Caching the fetched account means later resumes take the cached branch
                    // without another request.
                    SessionManager.getInstance().setAccount(acc);
                    setupView(acc);
                }
            });
        }
    }


    /**
     * Listeners are attached only once an Account exists, so the buttons do nothing while the
     * account request is pending.
     */
    private void setupView(Account account) {
        // 设置监听
        binding.buttonModifyAvatar.setOnClickListener(this);
        binding.buttonModifyBindPhone.setOnClickListener(this);
        binding.buttonModifyGender.setOnClickListener(this);
        binding.buttonModifyNickname.setOnClickListener(this);
        binding.buttonModifyPassword.setOnClickListener(this);
        binding.buttonModifySignature.setOnClickListener(this);
        binding.buttonPayPassword.setOnClickListener(this);
        // 显示内容
        Glide.with(this).load(account.getUserIcon())
                .centerCrop()
                .error(R.mipmap.ic_default_avatar)
                .into(binding.imageAvatar);
        // An empty phone, account, nickname or signature leaves the layout's existing text
        // untouched instead of clearing it.
        if (!TextUtils.isEmpty(account.getPhone())) {
            binding.tvBindPhone.setText(account.getPhone());
        }
        if (!TextUtils.isEmpty(account.getAccount())) {
            binding.tvLoginAccount.setText(account.getAccount());
        }
        // "1" maps to male and "0" to female. Anything else, including null, stays unknown; for
        // example, sex "2" shows unknown. Calling equals on the literal keeps a null sex safe.
        int genderResId = R.string.unknown;
        if ("1".equals(account.getSex())) {
            genderResId = R.string.male;
        } else if ("0".equals(account.getSex())) {
            genderResId = R.string.female;
        }
        binding.tvGender.setText(genderResId);
        if (!TextUtils.isEmpty(account.getNickname())) {
            binding.tvNickName.setText(account.getNickname());
        }
        if (!TextUtils.isEmpty(account.getSummary())) {
            binding.tvSignature.setText(account.getSummary());
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 with any result other than RESULT_OK closes this screen. For example,
        // (1001, RESULT_CANCELED) finishes, while (1001, RESULT_OK) or any other request code only
        // reaches super.
        if (requestCode == 1001 && resultCode != RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.buttonBack) {
            finish();
        } else if (view == binding.buttonModifyNickname) {
            ModifyNicknameActivity.newInstance(this);
        } else if (view == binding.buttonModifyPassword) {
            ModifyPasswordActivity.newInstance(this);
        } else if (view == binding.buttonModifyGender) {
            // Gender is picked in a dialog fragment shown over this screen rather than in a
            // separate activity.
            SelectGenderDialogFragment f = SelectGenderDialogFragment.newInstance();
            showDialogFragment(f);
        } else if (view == binding.buttonModifyBindPhone) {
            BindPhoneActivity.newInstance(this);
        } else if (view == binding.buttonPayPassword) {
            PayPasswordActivity.newInstance(this);
        }
    }

    /**
     * Builds the non-cancelable progress dialog once, then shows the same instance on each call.
     */
    private void showSigninProgressDialog() {
        if (dialog == null) {
            dialog = AlertDialogUtils.createUnCancelableProgressDialog(this, R.string.label_progress_login);
        }
        AlertDialogUtils.showProgressDialog(dialog);
    }

    private void dismissSigninProgressDialog() {
        // The null check makes dismissing safe before the dialog has ever been created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
