/*
 * Holds the header of the second category list: an image ViewPager with a CircleIndicator and a
 * button that switches the goods layout. Button taps pass the clicked view to the OnViewClick
 * given at creation, and setPagerAdapter installs the pages.
 */
package com.mitano.shiboat.ui.adapter.category.vh;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnViewClick;

import me.relex.circleindicator.CircleIndicator;

public class SecondCategoryTopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private ImageView buttonChangeView;

    private OnViewClick onViewClick;
    public SecondCategoryTopViewHolder(View view, OnViewClick onViewClick) {
        super(view);
        this.onViewClick = onViewClick;
        viewPager = (ViewPager)view.findViewById(R.id.top_view_pager);
        circleIndicator = (CircleIndicator)view.findViewById(R.id.indicator);
        buttonChangeView = (ImageView)view.findViewById(R.id.button_change_view);
        // SecondCategoryAdapter identifies the toggle button by this exact tag, so the two strings
        // must stay equal.
        buttonChangeView.setTag("buttonChangeView");
        buttonChangeView.setOnClickListener(this);
    }

    public static SecondCategoryTopViewHolder newInstance(View v, OnViewClick onClick) {
        return new SecondCategoryTopViewHolder(v, onClick);
    }

    @Override
    public void onClick(View view) {
        if (onViewClick != null) {
            onViewClick.onClick(view);
        }
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        this.viewPager.setAdapter(adapter);
        // The pager gets its adapter first so the indicator, attached here, sees the pages it has
        // to mark.
        circleIndicator.setViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
