/*
 * Carries a slimmer coupon record than Coupon: the code, ids, price, validity times, name,
 * description, shop and user. Gson maps it from the annotated JSON keys, and it is Serializable
 * for passing between components. Every field has a plain getter and setter, and there are no
 * derived values. Because equals and hashCode are not overridden, two instances are equal only
 * when they are the same object.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * usedPlatform is a String here, whereas Coupon maps the same used_platform key to an int, so code
 * that copies between the two classes must convert the type. userId is read from the key usee_id
 * as spelled.
 */
public class CouponAdd implements Serializable {

    // coupon_code	优惠券编号
    @SerializedName("coupon_code")
    private String couponCode;

    // coupon_id	优惠券ID
    @SerializedName("coupon_id")
    private int couponId;

    // obtain_time	分发时间
    @SerializedName("obtain_time")
    private String obtainTime;

    // used_platform	适用平台
    @SerializedName("used_platform")
    private String usedPlatform;

    // price	优惠券价值
    @SerializedName("price")
    private float price;

    // start_time	优惠券生效时间
    @SerializedName("start_time")
    private long startTime;

    // end_time	优惠券失效时间
    @SerializedName("end_time")
    private long endTime;

    // coupon_name	优惠券名
    @SerializedName("coupon_name")
    private String couponName;

    // coupon_desc	优惠券描述
    @SerializedName("coupon_desc")
    private String couponDesc;

    // shop_id	发放店铺ID
    @SerializedName("shop_id")
    private int shopId;

    // usee_id	领取用户ID
    @SerializedName("usee_id")
    private int userId;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getObtainTime() {
        return obtainTime;
    }

    public float getPrice() {
        return price;
    }

    public int getShopId() {
        return shopId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUsedPlatform() {
        return usedPlatform;
    }

    public int getUserId() {
        return userId;
    }

    public void setCouponCode(String mCouponCode) {
        couponCode = mCouponCode;
    }

    public void setCouponDesc(String mCouponDesc) {
        couponDesc = mCouponDesc;
    }

    public void setCouponId(int mCouponId) {
        couponId = mCouponId;
    }

    public void setCouponName(String mCouponName) {
        couponName = mCouponName;
    }

    public void setEndTime(long mEndTime) {
        endTime = mEndTime;
    }

    public void setObtainTime(String mObtainTime) {
        obtainTime = mObtainTime;
    }

    public void setPrice(float mPrice) {
        price = mPrice;
    }

    public void setShopId(int mShopId) {
        shopId = mShopId;
    }

    /**
     * startTime and endTime are long values stored exactly as the JSON number arrives, with no
     * unit conversion.
     */
    public void setStartTime(long mStartTime) {
        startTime = mStartTime;
    }

    public void setUsedPlatform(String mUsedPlatform) {
        usedPlatform = mUsedPlatform;
    }

    public void setUserId(int mUserId) {
        userId = mUserId;
    }
}
