/*
 * Holds a coupon in typed form: a float price, int type and use values, long start and end times,
 * boolean public and shop flags, and strings for the id, detail, shop id and the two restrictions.
 * Accessors only store and return values. No field is checked or derived from another.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    private String id;
    /**
     * As a float, the price is exact only for values a binary float can hold. For example, 0.1f is
     * stored as 0.100000001490116.
     */
    private float price;
    private String detail;

    private int type;

    /**
     * startTime and endTime both start at 0 and are never compared here, so their order and units
     * are up to the caller.
     */
    private long startTime;
    private long endTime;
    private boolean is_public;
    /**
     * forShop and shopId are set separately, so a true forShop with a null shopId is possible.
     */
    private boolean forShop;
    private String shopId;
    private String categoryRestrict;
    private String platformRestrict;
    /**
     * An int that defaults to 0, stored and returned unchanged.
     */
    private int use;

    public String getCategoryRestrict() {
        return categoryRestrict;
    }

    public String getDetail() {
        return detail;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlatformRestrict() {
        return platformRestrict;
    }

    public float getPrice() {
        return price;
    }

    public String getShopId() {
        return shopId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public int getUse() {
        return use;
    }

    public boolean isForShop() {
        return forShop;
    }

    /**
     * Reads is_public. The method can share the field's name because Java keeps methods and fields
     * in separate namespaces.
     */
    public boolean is_public() {
        return is_public;
    }

    public void setCategoryRestrict(String categoryRestrict) {
        this.categoryRestrict = categoryRestrict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setForShop(boolean forShop) {
        this.forShop = forShop;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setPlatformRestrict(String platformRestrict) {
        this.platformRestrict = platformRestrict;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse(int use) {
        this.use = use;
    }
}
