/*
 * Represents one product linked to a coupon, as Gson fills it from the annotated JSON keys. It
 * holds the product's names, two image names, price, category, status, tag and the coupon's usage
 * window. It is Serializable and exposes only plain getters and setters. Nothing here joins an
 * image name to a path or checks the window against the current time.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * itemId, couponId and catId are strings, while status is an int and price a float, so comparing
 * couponId with Coupon's int couponId needs a conversion. The keys image_default_id and id_image
 * fill two separate fields, imgDefId and imgId, and neither is derived from the other.
 */
public class CouponGoods implements Serializable {

    // name	商品名称
    @SerializedName("name")
    private String name;

    // image_default_id	默认图片名称
    @SerializedName("image_default_id")
    private String imgDefId;

    // price	商品价格
    @SerializedName("price")
    private float price;

    // leaf_cat_id	末级类目id
    @SerializedName("leaf_cat_id")
    private String catId;

    // item_id	商品ID
    @SerializedName("item_id")
    private String itemId;

    // coupon_id	优惠券ID
    @SerializedName("coupon_id")
    private String couponId;

    // status	商品状态
    @SerializedName("status")
    private int status;

    // id_image	商品图片名称
    @SerializedName("id_image")
    private String imgId;

    // promotion_tag	商品标签
    @SerializedName("promotion_tag")
    private String tag;

    // title	商品标题
    @SerializedName("title")
    private String title;

    // canuse_start_time	可使用起始时间
    @SerializedName("canuse_start_time")
    private long startTime;

    // canuse_end_time	可使用结束时间
    @SerializedName("canuse_end_time")
    private long endTime;

    public String getCatId() {
        return catId;
    }

    public String getCouponId() {
        return couponId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImgDefId() {
        return imgDefId;
    }

    public String getImgId() {
        return imgId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    /**
     * startTime and endTime come from canuse_start_time and canuse_end_time as long values, and
     * they default to 0 when those keys are absent.
     */
    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setCatId(String mCatId) {
        catId = mCatId;
    }

    public void setCouponId(String mCouponId) {
        couponId = mCouponId;
    }

    public void setEndTime(long mEndTime) {
        endTime = mEndTime;
    }

    public void setImgDefId(String mImgDefId) {
        imgDefId = mImgDefId;
    }

    public void setImgId(String mImgId) {
        imgId = mImgId;
    }

    public void setItemId(String mItemId) {
        itemId = mItemId;
    }

    public void setName(String mName) {
        name = mName;
    }

    public void setPrice(float mPrice) {
        price = mPrice;
    }

    public void setStartTime(long mStartTime) {
        startTime = mStartTime;
    }

    public void setStatus(int mStatus) {
        status = mStatus;
    }

    public void setTag(String mTag) {
        tag = mTag;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }
}
