/*
 * Supplies the two tabs of the favorites pager: goods first, then shops. The fragments and their
 * titles are created once in the constructor and kept in parallel lists, so index i of titles
 * labels index i of fragmentList. getItem returns those same instances rather than new ones.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitano.shiboat.ui.DefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoritePagerAdapter extends FragmentStatePagerAdapter {
    private List<DefaultFragment> fragmentList;
    private List<String> titles;

    public FavoritePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("商品");
        fragmentList.add(FavoriteGoodsFragment.newInstance());
        titles.add("店铺");
        fragmentList.add(FavoriteShopFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
