/*
 * Feeds a ViewPager with three QuitFragment tabs built once in the constructor. It looks up each
 * page's fragment and title by the same index in two parallel lists.
 */
package com.mitano.shiboat.ui.order.quit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitano.shiboat.ui.DefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class QuitPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists must grow together so that the title at index i labels the fragment at index i.
     */
    private List<DefaultFragment>  fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public QuitPagerAdapter(FragmentManager fm) {
        super(fm);

        titles.add("退货退款");
        // The arguments 0, 1 and 2 select the three loading branches in QuitFragment.getData, in
        // the same order as the titles.
        fragmentList.add(QuitFragment.newInstance(0));

        titles.add("仅退款");
        fragmentList.add(QuitFragment.newInstance(1));

        titles.add("取消订单");
        fragmentList.add(QuitFragment.newInstance(2));


    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
