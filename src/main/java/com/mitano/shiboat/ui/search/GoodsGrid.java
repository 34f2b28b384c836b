/*
 * Pairs one search-result goods item with the grid or list type that GoodsAdapter uses as that
 * row's view type; both fields stay null until set.
 */
package com.mitano.shiboat.ui.search;

import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;

public class GoodsGrid {
    private SearchResult.Goods goods;
    private GoodsGridType type;

    public GoodsGrid() {
    }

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
