/*
 * Pairs one goods record with the layout type it is drawn in: the activity sets both, the adapter
 * uses the type as its view type and the decoration uses it for spacing.
 */
package com.mitano.shiboat.ui.category;

import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;

public class BrandGoodsGrid {
    private SearchResult.Goods goods;
    private GoodsGridType type;

    public SearchResult.Goods getGoods() {
        return goods;
    }

    public GoodsGridType getType() {
        return type;
    }

    public void setGoods(SearchResult.Goods goods) {
        this.goods = goods;
    }

    public void setType(GoodsGridType type) {
        this.type = type;
    }
}
