package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

/**
 * Has no setters, so all values are fixed at construction.
 */
public class GoodsInfoParameter {

    @c_2(a = "goodsId")
    private int goodsId;

    /**
     * The field is called skuId, but it maps under the key "classId".
     */
    @c_2(a = "classId")
    private int skuId;

    @c_2(a = "num")
    private int count;

    public GoodsInfoParameter(int goodsId, int skuId, int count) {
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }
}
