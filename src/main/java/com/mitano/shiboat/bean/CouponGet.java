/*
 * Describes a coupon offered for claiming, as Gson parses it from the annotated JSON keys. It
 * holds the issue limits, the usage window, the amounts, the use bound, and two server-set flags:
 * whether the coupon can be claimed and whether it can go to use. It is Serializable and has only
 * plain accessors, so no check happens in this class, such as comparing the issued count with the
 * maximum.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The coupon id is a String here, and the usage window start and end are long values, whereas
 * Coupon keeps the canuse times as strings. The field can_use is filled from the key go_use, not
 * can_use.
 */
public class CouponGet implements Serializable {

    // coupon_id	优惠券ID
    @SerializedName("coupon_id")
    private String id;

    // max_gen_quantity	最大发放数量
    @SerializedName("max_gen_quantity")
    private int max;

    // send_couponcode_quantity	已发放的优惠券数量
    @SerializedName("send_couponcode_quantity")
    private int sen;

    // canuse_start_time	可使用起始时间
    @SerializedName("canuse_start_time")
    private long start;

    // canuse_end_time	可使用结束时间
    @SerializedName("canuse_end_time")
    private long end;

    // coupon_name	优惠券名
    @SerializedName("coupon_name")
    private String name;

    // coupon_desc	优惠券描述
    @SerializedName("coupon_desc")
    private String desc;


    // deduct_money	优惠券抵扣金额
    @SerializedName("deduct_money")
    private float deduct;

    // is_plat	是否是平台券
    @SerializedName("is_plat")
    private String plat;

    // limit_money	满多少元可以使用
    @SerializedName("limit_money")
    private float limit;

    // use_bound	最多可以使用多少张
    @SerializedName("use_bound")
    private int bound;

    // can_get	是否可以领取
    @SerializedName("can_get")
    private boolean can_get;

    // go_use	是否可以去使用
    @SerializedName("go_use")
    private boolean can_use;

    public int getBound() {
        return bound;
    }

    public float getDeduct() {
        return deduct;
    }

    public String getDesc() {
        return desc;
    }

    public long getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public float getLimit() {
        return limit;
    }

    public int getMax() {
        return max;
    }

    public String getName() {
        return name;
    }

    public String getPlat() {
        return plat;
    }

    /**
     * Returns the count read from send_couponcode_quantity.
     */
    public int getSen() {
        return sen;
    }

    public long getStart() {
        return start;
    }

    /**
     * The boolean accessors keep the underscore field names, so callers must use isCan_get and
     * isCan_use. Both flags default to false when their key is missing.
     */
    public boolean isCan_get() {
        return can_get;
    }

    public boolean isCan_use() {
        return can_use;
    }

    public void setBound(int mBound) {
        bound = mBound;
    }

    public void setCan_get(boolean mCan_get) {
        can_get = mCan_get;
    }

    public void setCan_use(boolean mCan_use) {
        can_use = mCan_use;
    }

    public void setDeduct(float mDeduct) {
        deduct = mDeduct;
    }

    public void setDesc(String mDesc) {
        desc = mDesc;
    }

    public void setEnd(long mEnd) {
        end = mEnd;
    }

    public void setId(String mId) {
        id = mId;
    }

    public void setLimit(float mLimit) {
        limit = mLimit;
    }

    public void setMax(int mMax) {
        max = mMax;
    }

    public void setName(String mName) {
        name = mName;
    }

    public void setPlat(String mPlat) {
        plat = mPlat;
    }

    public void setSen(int mSen) {
        sen = mSen;
    }

    public void setStart(long mStart) {
        start = mStart;
    }
}
