/*
 * Holds the carousel header row of the home list: a ViewPager of pages plus a CircleIndicator that
 * marks the current page. HomeAdapter creates it through newInstance and hands it a newly built
 * pager adapter on every bind.
 */
package com.mitano.shiboat.ui.home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

import me.relex.circleindicator.CircleIndicator;

public class Home1HeadViewHolder extends RecyclerView.ViewHolder {

    private ViewPager viewPager;
    private CircleIndicator circleIndicator;

    private Home1HeadViewHolder(View itemView) {
        super(itemView);
        this.viewPager = itemView.findViewById(R.id.top_news_view_pager);
        this.circleIndicator = itemView.findViewById(R.id.indicator);
    }

    public static Home1HeadViewHolder newInstance(View parent) {
        return new Home1HeadViewHolder(parent);
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter){
        viewPager.setAdapter(pagerAdapter);
        // The indicator is attached only after the adapter is set, so it can read the page count
        // from it.
        circleIndicator.setViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
    }

}
