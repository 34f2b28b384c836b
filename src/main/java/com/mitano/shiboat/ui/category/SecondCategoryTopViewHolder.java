/*
 * Holds a header row with an image ViewPager, a circle indicator and a view-mode button.
 * setPagerAdapter installs the pages and hooks up the indicator. Taps on the button are passed, as
 * the view itself, to the OnViewClick given at creation.
 */
package com.mitano.shiboat.ui.category;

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

    public SecondCategoryTopViewHolder(View itemView, OnViewClick onViewClick) {
        super(itemView);
        this.onViewClick = onViewClick;
        viewPager = (ViewPager)itemView.findViewById(R.id.top_view_pager);
        circleIndicator = (CircleIndicator)itemView.findViewById(R.id.indicator);
        buttonChangeView = (ImageView)itemView.findViewById(R.id.button_change_view);
        // The tag lets the OnViewClick tell this button apart, since it receives only the clicked
        // view.
        buttonChangeView.setTag("buttonChangeView");
        buttonChangeView.setOnClickListener(this);
    }

    public static SecondCategoryTopViewHolder newInstance(View view, OnViewClick onViewClick) {
        return new SecondCategoryTopViewHolder(view, onViewClick);
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        // The adapter is set before the indicator is attached. It is then notified so the pager
        // refreshes its pages.
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
     }

    @Override
    public void onClick(View view) {
        if (onViewClick != null) {
            onViewClick.onClick(view);
        }
    }
}
