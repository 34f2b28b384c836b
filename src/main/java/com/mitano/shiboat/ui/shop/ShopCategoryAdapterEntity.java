/*
 * Data for one row of ShopCategoryAdapter. The adapter checks top, then first, then second for
 * non-null, so each row is meant to have just one of the three set, which picks its layout and
 * click target.
 */
package com.mitano.shiboat.ui.shop;

import java.io.Serializable;

public class ShopCategoryAdapterEntity implements Serializable {

    /**
     * 店铺categoryAdapter 实体类，
     * 如果为top，则为所有商品
     * first是一级分类
     * second是二级分类
     */

    private String top;

    private ShopCategoryNode first;

    private ShopCategoryNode second;

    public ShopCategoryNode getFirst() {
        return first;
    }

    public ShopCategoryNode getSecond() {
        return second;
    }

    public String getTop() {
        return top;
    }

    public void setFirst(ShopCategoryNode first) {
        this.first = first;
    }

    public void setSecond(ShopCategoryNode second) {
        this.second = second;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
