/*
 * Row holding a nested, sideways-scrolling grid of brand or country cells. On each bind,
 * HomeAdapter gives it a new child adapter through one of the two setAdapter overloads.
 */
package com.mitano.shiboat.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

public class HomeBrandListViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    private HomeBrandListViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.recyclerView);
        // In a horizontal GridLayoutManager the span count is the number of rows, so cells fill
        // two rows and scroll sideways. With five cells, the columns hold 0 and 1, then 2 and 3,
        // then 4 alone.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2,
                RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
    }

    public static HomeBrandListViewHolder newInstance(View parent) {
        return new HomeBrandListViewHolder(parent);
    }

    public void setAdapter(HomeBrandAdapter brandAdapter) {
        recyclerView.setAdapter(brandAdapter);
    }

    public void setAdapter(HomeNationalAdapter nationalAdapter) {
        recyclerView.setAdapter(nationalAdapter);
    }
}
