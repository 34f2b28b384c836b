/*
 * Shows the user's coupons in tabbed pages and adds a new coupon from a code typed into a dialog
 * fragment. setupView builds the pager and wires the back and submit buttons only when checkLogin
 * passes; a 1001 result then either repeats setupView or closes. The submit button opens
 * AddCouponFragment, which hands the entered code back through complete. add sends the code to the
 * coupon service and, on success, puts in a new pager adapter so the pages reload.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponAdd;
import com.mitano.shiboat.databinding.ActivityMyCouponBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.CouponPagerAdapter;
import com.mitano.shiboat.ui.fragment.AddCouponFragment;

public class MyCouponActivity extends DefaultActivity implements View.OnClickListener, AddCouponFragment.AddCouponListener {

    private ActivityMyCouponBinding binding;
    private CouponPagerAdapter adapter;
    /**
     * Read again from the session on each add.
     */
    private int userId;

    private void setupView() {
        if (SessionManager.getInstance().checkLogin(this)) {
            adapter = new CouponPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.buttonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.buttonSubmit.setOnClickListener(this);
        }

    }

    /**
     * Called by AddCouponFragment with the entered code; it only forwards to add.
     */
    @Override
    public void complete(String code) {
        add(code);
    }

    /**
     * Checks login again, then sends the code behind the progress dialog; nothing is sent if
     * checkLogin returns false.
     */
    public void add(String code) {

        if (SessionManager.getInstance().checkLogin(this)) {
            showProgressDialog();
            userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(MyCouponActivity.this).getCouponService().addCoupon(userId, code,new CouponService.AddCouponCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    // Every error shows the same fixed message, whatever the exception says.
                    Toast.makeText(MyCouponActivity.this,"兑换码不正确",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(CouponAdd response, int id) {
                    dismissProgressDialog();
                    // A new adapter makes the coupon pages load again; the CouponAdd response
                    // itself is not read.
                    adapter = new CouponPagerAdapter(getSupportFragmentManager());
                    binding.viewPager.setAdapter(adapter);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001, OK builds the view and a cancel closes the screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                setupView();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonSubmit) {
            showDialogFragment(AddCouponFragment.newInstance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        setSupportActionBar(binding.toolbar);
        setupView();
    }
}
