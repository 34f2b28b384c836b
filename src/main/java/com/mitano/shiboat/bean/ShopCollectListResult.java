/*
 * Holds a user's collected shops as Gson reads them. A count comes from "shopcount" and a list
 * from "shopcollect". Each list entry is a nested Shop carrying the logo, rating, favourite count,
 * summary and collecting user's id. The nested type differs from the package's Shop class and,
 * unlike it, is not Serializable.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCollectListResult {
    @SerializedName("shopcount")
    private int shopCount;

    @SerializedName("shopcollect")
    private List<ShopCollectListResult.Shop> shops;

    public static class Shop {
        @SerializedName("shop_id")
        private int id;
        @SerializedName("shop_name")
        private String name;
        @SerializedName("shop_logo")
        private String logo;
        @SerializedName("rate")
        private float rate;
        @SerializedName("fav_count")
        private int favCount;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("summary")
        private String summary;
        @SerializedName("snotify_id")
        private int snotifyId;

        public long getCreateTime() {
            return createTime;
        }

        public int getFavCount() {
            return favCount;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public float getRate() {
            return rate;
        }

        public int getSnotifyId() {
            return snotifyId;
        }

        public String getSummary() {
            return summary;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFavCount(int favCount) {
            this.favCount = favCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setSnotifyId(int snotifyId) {
            this.snotifyId = snotifyId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public int getShopCount() {
        return shopCount;
    }

    public List<ShopCollectListResult.Shop> getShops() {
        return shops;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setShops(List<ShopCollectListResult.Shop> shops) {
        this.shops = shops;
    }
}
