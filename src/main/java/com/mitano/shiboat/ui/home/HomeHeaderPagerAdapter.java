/*
 * Feeds a ViewPager from a fixed list of ready-made views, adding each view to the container when
 * its page is created and removing it when the page is destroyed.
 */
package com.mitano.shiboat.ui.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeHeaderPagerAdapter extends PagerAdapter {
    private List<View> views;

    public HomeHeaderPagerAdapter(List<View> views){
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view now at this position, so the list must not be reordered while pages are
        // alive.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, which
        // picks up a replaced or reordered list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view itself is the page key, so isViewFromObject can use an identity comparison.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
