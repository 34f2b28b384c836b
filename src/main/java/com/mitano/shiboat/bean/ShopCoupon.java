package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

public class ShopCoupon {

    @c_2(a = "coupon_desc")
    private String desc;

    /**
     * The annotation lists a second key, "coupon_code", next to "coupon_key"; keep both when
     * editing so either spelling still maps to code.
     */
    @c_2(a = "coupon_key",b = "coupon_code")
    private String code;

    @c_2(a = "use_bound")
    private String useBound;

    /**
     * startTime and endTime are longs with no conversion here; compare them only against values in
     * the same unit.
     */
    @c_2(a = "canuse_start_time")
    private long startTime;

    @c_2(a = "canuse_end_time")
    private long endTime;

    @c_2(a = "coupon_name")
    private String name;

    @c_2(a = "for_shop")
    private String forShop;

    @c_2(a = "used_platform")
    private String usedPlatform;

    @c_2(a = "coupon_id")
    private int id;

    @c_2(a = "shop_id")
    private int shopId;

    /**
     * limitMoney and deductMoney are floats, so threshold checks against an order total can go
     * wrong near the boundary.
     */
    @c_2(a = "limit_money")
    private float limitMoney;

    /**
     * A primitive boolean, so it reads false when the "is_get" key is absent; the accessor is
     * isGet.
     */
    @c_2(a = "is_get")
    private boolean get;

    @c_2(a = "deduct_money")
    private float deductMoney;

    @c_2(a = "categoryRestrict")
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
