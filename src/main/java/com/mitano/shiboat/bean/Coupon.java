/*
 * Models one coupon that a user holds, filled by Gson from the JSON keys named in the annotations,
 * and Serializable. Besides the server fields it carries a local selection flag, isCheck, which
 * callers set through setCheck to mark the coupon as chosen. Equality and hashing look only at the
 * issuing shop, so coupons from the same shop collapse to one entry when used in a HashSet or as
 * HashMap keys.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Validity comes in two forms: startTime and endTime are numbers, while canuseStartTime and
 * canuseEndTime are kept as strings. isValid and isPlat are also strings, not booleans, so callers
 * compare text. userId is read from the key usee_id exactly as spelled. isCheck has no annotation,
 * so Gson reads and writes it under its own field name.
 */
public class Coupon implements Serializable {

    // coupon_code	优惠券编号
    @SerializedName("coupon_code")
    private String couponCode;

    // usee_id	领取用户ID
    @SerializedName("usee_id")
    private int userId;

    // shop_id	发放店铺ID
    @SerializedName("shop_id")
    private int shopId;

    // coupon_id	优惠券ID
    @SerializedName("coupon_id")
    private int couponId;

    // obtain_desc	优惠券领取方式
    @SerializedName("obtain_desc")
    private String obtainDesc;

    // obtain_time	分发时间
    @SerializedName("obtain_time")
    private String obtainTime;

    // tid	交易号
    @SerializedName("tid")
    private String tid;

    // is_valid	是否有效
    @SerializedName("is_valid")
    private String isValid;

    // used_platform	适用平台
    @SerializedName("used_platform")
    private int usedPlatform;

    // price	优惠券价值
    @SerializedName("price")
    private float price;

    // start_time	优惠券生效时间
    @SerializedName("start_time")
    private long startTime;

    // end_time	优惠券失效时间
    @SerializedName("end_time")
    private long endTime;

    // canuse_start_time	可使用起始时间
    @SerializedName("canuse_start_time")
    private String canuseStartTime;

    // canuse_end_time	可使用结束时间
    @SerializedName("canuse_end_time")
    private String canuseEndTime;

    // limit_money	满多少元可以使用
    @SerializedName("limit_money")
    private float limitMoney;

    // coupon_name	优惠券名
    @SerializedName("coupon_name")
    private String couponName;

    // coupon_desc	优惠券描述
    @SerializedName("coupon_desc")
    private String couponDesc;

    // is_plat	是否是平台券
    @SerializedName("is_plat")
    private String isPlat;

    // use_bound	最多可以使用多少张
    @SerializedName("use_bound")
    private int usedBound;

    // 是否被选中
    private boolean isCheck;

    public String getCanuseEndTime() {
        return canuseEndTime;
    }

    public String getCanuseStartTime() {
        return canuseStartTime;
    }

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

    /**
     * The field behind this getter is declared lower in the class, beside its setter. It is read
     * from deduct_money and stays 0 when that key is absent.
     */
    public float getDeductMoney() {
        return deductMoney;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIsPlat() {
        return isPlat;
    }

    public String getIsValid() {
        return isValid;
    }

    public float getLimitMoney() {
        return limitMoney;
    }

    public String getObtainDesc() {
        return obtainDesc;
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

    public String getTid() {
        return tid;
    }

    public int getUsedBound() {
        return usedBound;
    }

    public int getUsedPlatform() {
        return usedPlatform;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Starts false on every new or parsed instance unless the JSON carries an isCheck key.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCanuseEndTime(String mCanuseEndTime) {
        canuseEndTime = mCanuseEndTime;
    }

    public void setCanuseStartTime(String mCanuseStartTime) {
        canuseStartTime = mCanuseStartTime;
    }

    /**
     * Changes only the local flag and leaves equality and hashing untouched, because those depend
     * on shopId alone.
     */
    public void setCheck(boolean mCheck) {
        isCheck = mCheck;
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


    // deduct_money	优惠券抵扣金额
    @SerializedName("deduct_money")
    private float deductMoney;

    public void setDeductMoney(float mDeduct) {
        deductMoney = mDeduct;
    }

    public void setEndTime(long mEndTime) {
        endTime = mEndTime;
    }

    public void setIsPlat(String mIsPlat) {
        isPlat = mIsPlat;
    }

    public void setIsValid(String mIsValid) {
        isValid = mIsValid;
    }

    public void setLimitMoney(float mLimitMoney) {
        limitMoney = mLimitMoney;
    }

    public void setObtainDesc(String mObtainDesc) {
        obtainDesc = mObtainDesc;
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

    public void setStartTime(long mStartTime) {
        startTime = mStartTime;
    }

    public void setTid(String mTid) {
        tid = mTid;
    }

    public void setUsedBound(int mUsedBound) {
        usedBound = mUsedBound;
    }

    public void setUsedPlatform(int mUsedPlatform) {
        usedPlatform = mUsedPlatform;
    }

    public void setUserId(int mUserId) {
        userId = mUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain Coupon.
        if (obj == null || getClass() != obj.getClass()) return false;

        Coupon coupon = (Coupon) obj;
        // Only shopId decides equality. Two coupons with different codes, ids or prices but shopId
        // 12 on both are equal, which keeps equals consistent with hashCode below.
        return shopId == coupon.shopId;
    }

    @Override
    public int hashCode() {
        // Returns shopId itself as the hash, matching equals. Shop 12, for example, hashes to 12
        // whatever the other fields hold.
        return shopId;
    }

    @Override
    public String toString() {
        // Builds a text form of most fields. deductMoney and usedBound are not included, and
        // usedPlatform is printed inside quotes even though it is an int.
        return "Coupon{" +
                "couponCode='" + couponCode + '\'' +
                ", userId=" + userId +
                ", shopId=" + shopId +
                ", couponId=" + couponId +
                ", obtainDesc='" + obtainDesc + '\'' +
                ", obtainTime='" + obtainTime + '\'' +
                ", tid='" + tid + '\'' +
                ", isValid='" + isValid + '\'' +
                ", usedPlatform='" + usedPlatform + '\'' +
                ", price=" + price +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", canuseStartTime='" + canuseStartTime + '\'' +
                ", canuseEndTime='" + canuseEndTime + '\'' +
                ", limitMoney=" + limitMoney +
                ", couponName='" + couponName + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", isPlat='" + isPlat + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
