/*
 * An immutable triple of goods id, sku id and quantity, set once in the constructor and written by
 * Gson under the keys goodsId, classId and num.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

public class GoodsInfoParameter {

    @SerializedName("goodsId")
    private int goodsId;

    @SerializedName("classId")
    private int skuId;

    @SerializedName("num")
    private int count;

    /**
     * Stores the arguments unchecked, so a zero count is kept as given.
     */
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
