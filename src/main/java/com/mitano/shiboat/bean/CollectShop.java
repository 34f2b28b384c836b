/*
 * Gson target for a shop entry with name, id, logo and fav_count. It also has two fields that no
 * annotation binds: summary and rate.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

public class CollectShop {

    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("shop_id")
    private int shopId;
    @SerializedName("shop_logo")
    private String logo;
    @SerializedName("fav_count")
    private int favCount;

    /**
     * summary and rate have no SerializedName. With Gson's default naming they bind to keys of the
     * same name, and they stay null and 0.0 when those keys are absent.
     */
    private String summary;

    private float rate;

    public int getFavCount() {
        return favCount;
    }

    public String getLogo() {
        return logo;
    }

    public float getRate() {
        return rate;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSummary() {
        return summary;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
