/*
 * Shows the user's orders in a tabbed pager that opens at the page given by the "pos" extra, and
 * copies the current page into ConstantUtils.ORDER_PAGE as the user moves. init builds the pager
 * and the back handler, which goes to MainActivity through goHomeClearTop when the "gohome" extra
 * is set. onCreate calls init only when checkLogin passes. In onActivityResult an OK result
 * re-runs init for code 1001 and then calls resume with the stored page, while any cancel closes
 * the screen. resume calls onResume on the fragments next to that page and selects it again.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityOrderBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.adapter.profile.OrderPagerAdapter;
import com.mitano.shiboat.ui.fragment.OrderFragment;
import com.mitano.shiboat.util.ConstantUtils;

public class OrderActivity extends DefaultActivity {

    private ActivityOrderBinding binding;
    private OrderPagerAdapter adapter;
    /**
     * From the "gohome" extra, false by default.
     */
    private boolean gohome;

    public void init(){
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gohome) {
                    MainActivity.goHomeClearTop(OrderActivity.this,2);
                } else {
                    finish();
                }
            }
        });
        adapter = new OrderPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The page defaults to 0 and is also stored globally so onActivityResult can bring the
        // user back to it.
        int pagePos = getIntent().getIntExtra("pos", 0);
        binding.viewPager.setCurrentItem(pagePos);
        ConstantUtils.ORDER_PAGE = pagePos;

        // Added after setCurrentItem, so the first selection does not reach this listener; that is
        // why ORDER_PAGE is set by hand just above.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(getClass().getSimpleName(), "当前page" + position);
                // Here position is the first page currently displayed, which during a drag can
                // differ from the page finally selected.
                ConstantUtils.ORDER_PAGE = position;
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(getClass().getSimpleName(), "当前page" + position);
                ConstantUtils.ORDER_PAGE = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, refreshes the pages around ORDER_PAGE unless
        // it is -1.
        if (resultCode == RESULT_OK ) {
            if(requestCode == 1001) {
                init();
            }
            if (ConstantUtils.ORDER_PAGE != -1) {
                resume(ConstantUtils.ORDER_PAGE);
            }
        }
        // A cancelled result closes the activity for every request code.
        if(resultCode == RESULT_CANCELED) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        setSupportActionBar(binding.toolbar);

        gohome = getIntent().getBooleanExtra("gohome", false);

        if(SessionManager.getInstance().checkLogin(this)){
            init();
        }
    }

    public void resume(int pagePos) {
        // Refreshes the neighbours of pagePos, not pagePos itself: 0 refreshes fragment 1, 4
        // refreshes fragment 3, and 2 refreshes fragments 1 and 3.
        if (pagePos > 0 && pagePos < 4) {
            ((OrderFragment) adapter.getFragment(pagePos - 1)).onResume();
            ((OrderFragment) adapter.getFragment(pagePos + 1)).onResume();

        } else if (pagePos == 0) {
            ((OrderFragment) adapter.getFragment(pagePos + 1)).onResume();
        } else if (pagePos == 4) {
            ((OrderFragment) adapter.getFragment(pagePos - 1)).onResume();
        }
        // Selects the page again and notifies the adapter after the neighbours have been
        // refreshed.
        binding.viewPager.setCurrentItem(pagePos);
        adapter.notifyDataSetChanged();
    }

}
