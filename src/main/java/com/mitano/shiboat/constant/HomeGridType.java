package com.mitano.shiboat.constant;

/**
 * Kind of a row on the home page. raw is the RecyclerView view type returned by
 * HomeAdapter.getItemViewType, so every constant needs its own value.
 */
public enum HomeGridType {
    /**
     * Values run 1 to 14 without gaps; a new kind takes 15, so that no two rows share a view type.
     */
    Focus(1), Title(2), TitleWithTime(3), TodayHotTitle(4), GoodsGrid(5), GoodsList(6),
    GoodsGridList(7), GoodsGridDetail(8), Brand(9), BrandList(10), COUNTRY(11),
    FLOOR_TYPE_ONE(12), FLOOR_TYPE_TWO(13), GETCOUPON(14);

    public final int raw;

    HomeGridType(int raw) {
        this.raw = raw;
    }
}
