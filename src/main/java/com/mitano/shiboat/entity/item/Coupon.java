/*
 * Holds one coupon record with most fields kept as raw strings. The two canuse times are longs.
 * Accessors move values in and out without parsing, comparing or converting them, so every check
 * on money, bounds, shop, platform or category must happen in the caller.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class Coupon implements Serializable {
    private String coupon_desc;

    /**
     * Together with canuse_end_time, this bounds the usable window. The class never compares the
     * two values, so a start later than the end, or the default 0, is stored as given.
     */
    private long canuse_start_time;

    private String coupon_key;

    private String shop_id;

    /**
     * for_shop and shop_id are independent strings, and setting one never changes the other.
     */
    private String for_shop;

    private String used_platform;

    /**
     * categoryRestrict and used_platform are opaque strings. No parsing or matching against
     * categories or platforms happens here.
     */
    private String categoryRestrict;

    private String coupon_name;

    /**
     * use_bound is a String, so any numeric threshold it holds must be parsed by the caller, who
     * must also handle null or non-numeric text.
     */
    private String use_bound;

    private String coupon_id;

    /**
     * The deduction amount is kept as text. Arithmetic needs a parse first, so callers must handle
     * null, empty or non-numeric values before using it.
     */
    private String deduct_money;

    private long canuse_end_time;

    public long getCanuse_end_time() {
        return canuse_end_time;
    }

    public long getCanuse_start_time() {
        return canuse_start_time;
    }

    public String getCategoryRestrict() {
        return categoryRestrict;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_key() {
        return coupon_key;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getDeduct_money() {
        return deduct_money;
    }

    public String getFor_shop() {
        return for_shop;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getUse_bound() {
        return use_bound;
    }

    public String getUsed_platform() {
        return used_platform;
    }

    public void setCanuse_end_time(long canuse_end_time) {
        this.canuse_end_time = canuse_end_time;
    }

    public void setCanuse_start_time(long canuse_start_time) {
        this.canuse_start_time = canuse_start_time;
    }

    public void setCategoryRestrict(String categoryRestrict) {
        this.categoryRestrict = categoryRestrict;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_key(String coupon_key) {
        this.coupon_key = coupon_key;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setDeduct_money(String deduct_money) {
        this.deduct_money = deduct_money;
    }

    public void setFor_shop(String for_shop) {
        this.for_shop = for_shop;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setUse_bound(String use_bound) {
        this.use_bound = use_bound;
    }

    public void setUsed_platform(String used_platform) {
        this.used_platform = used_platform;
    }
}
