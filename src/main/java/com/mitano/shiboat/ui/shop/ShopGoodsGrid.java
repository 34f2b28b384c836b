/*
 * Pairs one shop goods record with its GRID or LIST layout; ShopGoodsFragment sets the type on
 * each row and reads it in its span lookup to give the row one or two columns.
 */
package com.mitano.shiboat.ui.shop;

import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.ui.todaysell.GoodsGrid;

public class ShopGoodsGrid {
    private ShopInfoResult.Goods goods;
    private GoodsGrid.GoodsGridType type;

    public ShopInfoResult.Goods getGoods() {
        return goods;
    }

    public GoodsGrid.GoodsGridType getType() {
        return type;
    }

    public void setGoods(ShopInfoResult.Goods goods) {
        this.goods = goods;
    }

    public void setType(GoodsGrid.GoodsGridType type) {
        this.type = type;
    }
}
