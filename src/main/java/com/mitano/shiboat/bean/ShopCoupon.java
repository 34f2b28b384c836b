/*
 * Describes one coupon as Gson reads it. It holds the coupon's identity (id, code, shop), its
 * usable time window, its spending rule of limitMoney and deductMoney, and whether the user
 * already holds it. Values pass through unchanged: no method checks the time window, applies the
 * deduction or tests categoryRestrict.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

public class ShopCoupon {

    @SerializedName("coupon_desc")
    private String desc;

    /**
     * When reading, Gson accepts either "coupon_key" or "coupon_code" for code. If an object has
     * both keys, the one appearing later wins. When writing, Gson always uses "coupon_key".
     */
    @SerializedName(value = "coupon_key",alternate = "coupon_code")
    private String code;

    @SerializedName("use_bound")
    private String useBound;

    @SerializedName("canuse_start_time")
    private long startTime;

    @SerializedName("canuse_end_time")
    private long endTime;

    @SerializedName("coupon_name")
    private String name;

    @SerializedName("for_shop")
    private String forShop;

    @SerializedName("used_platform")
    private String usedPlatform;

    @SerializedName("coupon_id")
    private int id;

    @SerializedName("shop_id")
    private int shopId;

    @SerializedName("limit_money")
    private float limitMoney;

    @SerializedName("is_get")
    private boolean get;

    @SerializedName("deduct_money")
    private float deductMoney;

    @SerializedName("categoryRestrict")
    private String categoryRestrict;

    public String getCategoryRestrict() {
        return categoryRestrict;
    }

    public String getCode() {
        return code;
    }

    public float getDeductMoney() {
        return deductMoney;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getForShop() {
        return forShop;
    }

    public int getId() {
        return id;
    }

    public float getLimitMoney() {
        return limitMoney;
    }

    public String getName() {
        return name;
    }

    public int getShopId() {
        return shopId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUseBound() {
        return useBound;
    }

    public String getUsedPlatform() {
        return usedPlatform;
    }

    public boolean isGet() {
        return get;
    }

    public void setCategoryRestrict(String categoryRestrict) {
        this.categoryRestrict = categoryRestrict;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeductMoney(float deductMoney) {
        this.deductMoney = deductMoney;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setForShop(String forShop) {
        this.forShop = forShop;
    }

    public void setGet(boolean get) {
        this.get = get;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitMoney(float limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUseBound(String useBound) {
        this.useBound = useBound;
    }

    public void setUsedPlatform(String usedPlatform) {
        this.usedPlatform = usedPlatform;
    }
}
