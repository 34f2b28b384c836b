package com.mitano.shiboat.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a grid is scrolled near its end. Page 1 is the one the screen loads
 * itself, so the first call asks for page 2. A request counts as done once the item count grows;
 * a shrinking count (a fresh first page) starts again at page 1.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int STARTING_PAGE = 1;

    /**
     * Rows of cells left below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD_ROWS = 5;

    private GridLayoutManager layoutManager;

    private int currentPage = STARTING_PAGE;

    private int previousTotalItemCount = 0;

    /**
     * True at start, so nothing is asked for before the first page arrives.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Counted in cells: with 2 spans, 5 rows make 10 items.
        int visibleThreshold = VISIBLE_THRESHOLD_ROWS * layoutManager.getSpanCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE;
            previousTotalItemCount = totalItemCount;
            // An emptied list waits for its first page. A shorter non-empty list can ask for page
            // 2 straight away.
            loading = totalItemCount == 0;
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: 20 items and 2 spans ask for the next page once position 11 is visible.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Stays true until the item count grows, so a page that adds nothing ends further
            // requests.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
