/*
 * Shows the user's favorites as tabs in a ViewPager, built only when the session's login check
 * passes. onResume repeats the check each time the screen returns and rebuilds the pager. The
 * optional "pos" extra picks the starting tab. A non-OK result for request code 1001 closes the
 * screen.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityFavoriteBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;

public class FavoriteActivity extends DefaultActivity {
    private FavoritePagerAdapter adapter;
    private ActivityFavoriteBinding binding;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        context.startActivity(intent);
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Checked again even though presenterStart already did so; the pager adapter and tabs are
        // recreated on every call.
        if (SessionManager.getInstance().checkLogin(this)) {
            adapter = new FavoritePagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Falls back to the first tab when the extra is absent.
            int pos = getIntent().getIntExtra("pos", 0);
            binding.viewPager.setCurrentItem(pos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK for 1001 finishes the screen.
        if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager is not built here; onResume, which always follows onCreate, builds it through
        // presenterStart.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterStart();
    }

    public void presenterStart() {
        if (SessionManager.getInstance().checkLogin(this)) {
            setupView();
        }
    }
}
