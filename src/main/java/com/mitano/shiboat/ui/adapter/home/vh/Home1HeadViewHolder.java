/*
 * Hosts the top carousel row. The constructor finds a ViewPager and a CircleIndicator in the given
 * item view, and setPagerAdapter connects one page adapter to both.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * home1 顶部轮播
 */
public class Home1HeadViewHolder extends RecyclerView.ViewHolder {

    private ViewPager viewPager;

    private CircleIndicator circleIndicator;

    private Home1HeadViewHolder(View itemView) {
        super(itemView);
        viewPager = (ViewPager) itemView.findViewById(R.id.top_news_view_pager);
        circleIndicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
    }

    public static Home1HeadViewHolder newInstance(View parent) {
        return new Home1HeadViewHolder(parent);
    }

    /**
     * The adapter goes on the pager first, so the indicator is attached to a pager that already
     * has its pages. The final notify then asks that adapter to refresh them.
     */
    public void setPagerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
