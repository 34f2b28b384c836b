/*
 * Pairs one goods item with how it is shown, as a half-width grid cell or a full-width list row;
 * the raw numbers 1 and 2 serve as the adapter's view types.
 */
package com.mitano.shiboat.ui.todaysell;

import com.mitano.shiboat.bean.TodayHotResult;

public class GoodsGrid {
    private TodayHotResult.Goods goods;
    private GoodsGridType type;

    public TodayHotResult.Goods getGoods() {
        return goods;
    }

    public GoodsGridType getType() {
        return type;
    }

    public void setGoods(TodayHotResult.Goods goods) {
        this.goods = goods;
    }

    public void setType(GoodsGridType type) {
        this.type = type;
    }

    public enum GoodsGridType {
        LIST(1), GRID(2);

        public int raw;

        GoodsGridType(int raw) {
            this.raw = raw;
        }
    }
}
