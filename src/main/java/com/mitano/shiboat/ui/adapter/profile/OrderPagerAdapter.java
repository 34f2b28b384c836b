/*
 * Supplies the five pages of an order tab view, each an OrderFragment made with an index from 0 to
 * 4. A tab title for each page is kept in a parallel list at the same position. The fragments are
 * built once in the constructor, and getItem returns those same instances, so getFragment returns
 * exactly the object the pager was handed for that position.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<DefaultFragment> fragmentList;
    private List<String> titles;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
        titles = new ArrayList<>();

        // Titles and fragments are added in pairs, so the two lists stay aligned by position.
        titles.add("全  部");
        fragmentList.add(OrderFragment.newInstance(0));
        titles.add("待付款");
        fragmentList.add(OrderFragment.newInstance(1));
        titles.add("待发货");
        fragmentList.add(OrderFragment.newInstance(2));
        titles.add("待收货");
        fragmentList.add(OrderFragment.newInstance(3));
        titles.add("待评价");
        fragmentList.add(OrderFragment.newInstance(4));
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public DefaultFragment getFragment(int position) {
        return fragmentList.get(position);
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
