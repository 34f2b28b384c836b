/*
 * Hosts refund-related pages in a ViewPager with matching tabs. It starts on the page given by the
 * "pos" extra, or page 0 when that extra is absent, and the back button closes the screen.
 */
package com.mitano.shiboat.ui.order.quit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityQuitBinding;
import com.mitano.shiboat.ui.DefaultActivity;

public class QuitActivity extends DefaultActivity implements View.OnClickListener {

    ActivityQuitBinding binding;
    private QuitPagerAdapter adapter;

    /**
     * The pager needs its adapter before setupWithViewPager so the tabs can be built from its
     * pages, and before setCurrentItem so the index has a page to select.
     */
    public void init(){
        adapter = new QuitPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        int pos = getIntent().getIntExtra("pos",0);
        binding.viewPager.setCurrentItem(pos);
        binding.buttonBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == binding.buttonBack){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quit);
        setSupportActionBar(binding.toolbar);
        init();
    }


}
