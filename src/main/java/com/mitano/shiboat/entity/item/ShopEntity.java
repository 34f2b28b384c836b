/*
 * Holds one shop's summary as a serializable bean of seven fields: int shopId and resId, a name, a
 * float rate, an int likeCount, a picture string and a summary, each with a plain getter and
 * setter.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class ShopEntity implements Serializable {
    /**
     * Ids are ints here, while ShopFavoriteEntity keeps shop_id, rate and its count as Strings, so
     * moving data between them needs conversion.
     */
    private int shopId;
    private int resId;
    private String name;
    private float rate;
    private int likeCount;
    private String shopPic;
    private String summary;

    public int getLikeCount() {
        return likeCount;
    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public int getResId() {
        return resId;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getSummary() {
        return summary;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
