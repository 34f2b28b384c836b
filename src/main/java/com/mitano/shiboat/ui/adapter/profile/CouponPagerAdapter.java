/*
 * Supplies a three-page pager of coupon lists titled "可使用", "已使用" and "已过期", backed by
 * CouponFragment.newInstance(0), (1) and (2). Titles and fragments are added in the same order, so
 * index i in both lists describes one page and getCount is 3.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {
    private List<DefaultFragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);

        titles.add("可使用");
        fragmentList.add(CouponFragment.newInstance(0));
        titles.add("已使用");
        fragmentList.add(CouponFragment.newInstance(1));
        titles.add("已过期");
        fragmentList.add(CouponFragment.newInstance(2));
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Returns the fragment built in the constructor; a position above 2 makes the list throw
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
