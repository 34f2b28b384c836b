package com.mitano.shiboat.ui.about_us;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityAboutUsBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.profile.ServicesActivity;
import com.mitano.shiboat.ui.update.UpdateChecker;
import com.mitano.shiboat.util.AppUtils;

/**
 * "About us" page opened from the profile: the layout's text plus the installed version, shown as
 * "V" + versionName like the profile's version label. Its rows check for a newer version
 * (UpdateChecker's dialog) and open the customer-service topics (ServicesActivity).
 */
public class AboutUsActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityAboutUsBinding binding;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        // Set before the listeners, so the toolbar acts as the action bar from the first frame.
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonCheckUpdate.setOnClickListener(this);
        binding.buttonServices.setOnClickListener(this);
        // E.g. a versionName of 1.2.0 shows as "V1.2.0".
        binding.textVersion.setText("V" + AppUtils.getAppInfo(this).getVersionName());
    }

    @Override
    public void onClick(View v) {
        // All three rows share this listener and are told apart by view identity.
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonCheckUpdate) {
            // Checks now, whatever update the user rejected earlier.
            UpdateChecker.checkForDialog(this);
        } else if (v == binding.buttonServices) {
            startActivity(new Intent(this, ServicesActivity.class));
        }
    }
}
