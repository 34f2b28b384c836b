/*
 * Supplies a two-page pager of card lists: page 0 is titled "可  用" and backed by
 * CardFragment.newInstance(0), and page 1 is titled "不可用" and backed by newInstance(1). Titles and
 * fragments are added in matching order, so index i in both lists describes the same page and
 * getCount is 2.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.fragment.CardFragment;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentStatePagerAdapter {
    private List<DefaultFragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CardPagerAdapter(FragmentManager fm) {
        super(fm);
        titles.add("可  用");
        fragmentList.add(CardFragment.newInstance(0));
        titles.add("不可用");
        fragmentList.add(CardFragment.newInstance(1));
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Returns a fragment built once in the constructor; the pager asks for it by position.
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
