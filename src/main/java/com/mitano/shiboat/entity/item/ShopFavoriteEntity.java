/*
 * Holds one favourited-shop entry as a serializable bean with a long create_time and seven String
 * fields: shop_id, shop_name, shop_logo, summary, fav_count, rate and snotify_id. The getters and
 * setters only store and return values.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class ShopFavoriteEntity implements Serializable {

    /**
     * Starts at 0 until set; this class fixes no unit for it.
     */
    private long create_time;
    /**
     * fav_count and rate are Strings, not numbers, so sorting or summing them needs parsing; a
     * plain string comparison orders "10" before "9".
     */
    private String fav_count;
    private String rate;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String snotify_id;
    private String summary;

    public long getCreate_time() {
        return create_time;
    }

    public String getFav_count() {
        return fav_count;
    }

    public String getRate() {
        return rate;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSnotify_id() {
        return snotify_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSnotify_id(String snotify_id) {
        this.snotify_id = snotify_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
