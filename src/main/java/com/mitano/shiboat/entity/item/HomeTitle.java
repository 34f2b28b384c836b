/*
 * Holds a section title's text, a countdown value, an end time, a show-more flag with its info
 * text, and an int view type. It also defines two public int constants that hold mipmap resource
 * ids.
 */
package com.mitano.shiboat.entity.item;

import com.mitano.shiboat.R;

public class HomeTitle {
    public static final int GRID_VIEW = R.mipmap.ic_list_black;
    public static final int LIST_VIEW = R.mipmap.ic_grid_black;

    /**
     * Starts as an empty string, so getTitle stays non-null until setTitle(null) is called.
     */
    private String title = "";
    /**
     * countDown is a stored value only. Nothing here decrements it or relates it to endTime.
     */
    private long countDown = 0;
    /**
     * showMore and showMoreInfo are set separately, so the flag can be true while the info text is
     * still null.
     */
    private boolean showMore = false;
    private String showMoreInfo;
    private int viewType;
    private long endTime;

    public long getCountDown() {
        return countDown;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getShowMoreInfo() {
        return showMoreInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setShowMoreInfo(String showMoreInfo) {
        this.showMoreInfo = showMoreInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
