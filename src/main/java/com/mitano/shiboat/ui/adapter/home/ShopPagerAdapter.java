package com.mitano.shiboat.ui.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The shop screen's pages, one per fragment of the given list, in its order.
 */
public class ShopPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    /**
     * The list is kept as given, not copied, and read on every getItem and getCount, so changes to
     * it need notifyDataSetChanged. getItem hands back the same fragment instance each time.
     */
    public ShopPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
