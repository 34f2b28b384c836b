/*
 * Wraps the "goods" array of a JSON response as a list of ShopInfoResult.Goods, reusing that
 * class's key mapping.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopGoodsResult {

    @SerializedName("goods")
    private List<ShopInfoResult.Goods> goodses;

    public List<ShopInfoResult.Goods> getGoodses() {
        return goodses;
    }

    public void setGoodses(List<ShopInfoResult.Goods> goodses) {
        this.goodses = goodses;
    }
}
