package com.mitano.shiboat.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Tells a screen when to hide its header (scrolling down) or show it again (scrolling up), once
 * the list has moved more than a small threshold in that direction, and reports every move with
 * the distance scrolled from the top of the list.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance = 0;

    private int totalScrolled = 0;

    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Clamped at 0 so an upward fling past the top cannot make the distance negative.
        totalScrolled = Math.max(0, totalScrolled + dy);
        onMoved(totalScrolled);

        // Checked before this move is added, so with dy 15 then 10 the total reaches 25 and onHide
        // fires on the next event.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // Only moves that would change the state add up; moves the other way leave the total
        // alone.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onMoved(int distance);
}
