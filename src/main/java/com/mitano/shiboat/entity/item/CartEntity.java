/*
 * Holds one cart line: shop, goods and colour identifiers as strings; float unit and total money
 * amounts; an int count; a check flag; promotion texts; a resource id; and an int type. It
 * computes nothing, so every getter returns exactly what the matching setter last stored. Only the
 * float amounts, check and type have explicit starting values. Whoever fills the object is
 * responsible for keeping its totals consistent with its unit values and count.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class CartEntity implements Serializable {
    private String shopId;
    private String name;
    /**
     * colorClassId and colorClass are stored separately, and setting one never updates the other.
     */
    private String colorClassId;
    private String colorClass;
    private String goodsId;
    private String goodsName;
    private String goodsImage;

    /**
     * Amounts are float, so cents stay exact only at small magnitudes. For example, 123456.78f is
     * stored as 123456.78125 because floats near that size are spaced 0.0078125 apart.
     */
    private float price = 0;
    private float tax = 0;
    private float taxRate = 0;
    private float transportFee = 0;
    private float preferential = 0;
    /**
     * Totals are stored, not derived. Calling setPrice, setTax, setPreferential, setTransportFee
     * or setCount never updates sumPrice, sumTax, sumPreferential or sumShipFee, so a caller that
     * changes a unit value or the count must also set the matching total.
     */
    private float sumPrice = 0;
    private float sumTax = 0;
    private float sumPreferential = 0;
    private float sumShipFee = 0;

    /**
     * No bound is enforced, so zero and negative counts are stored as given. The count is never
     * multiplied into any total here.
     */
    private int count;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check = false;

    private String summary;
    private String activity;
    private String actionName;
    private String activityUrl;
    /**
     * summary, activity, actionName, activityUrl and tip are free text, stored and returned
     * unchanged. Any of them may be null.
     */
    private String tip;

    /**
     * An int resource id that stays 0 until setResId is called.
     */
    private int resId;

    /**
     * Starts at 1, unlike count and resId, which start at 0. setType accepts any int.
     */
    private int type = 1;

    public String getActionName() {
        return actionName;
    }

    public String getActivity() {
        return activity;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getColorClass() {
        return colorClass;
    }

    public String getColorClassId() {
        return colorClassId;
    }

    public int getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getName() {
        return name;
    }

    public float getPreferential() {
        return preferential;
    }

    public float getPrice() {
        return price;
    }

    public int getResId() {
        return resId;
    }

    public String getShopId() {
        return shopId;
    }

    public float getSumPreferential() {
        return sumPreferential;
    }

    public float getSumPrice() {
        return sumPrice;
    }

    public float getSumShipFee() {
        return sumShipFee;
    }

    public float getSumTax() {
        return sumTax;
    }

    public String getSummary() {
        return summary;
    }

    public float getTax() {
        return tax;
    }

    public float getTaxRate() {
        return taxRate;
    }

    public String getTip() {
        return tip;
    }

    public float getTransportFee() {
        return transportFee;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setColorClass(String colorClass) {
        this.colorClass = colorClass;
    }

    public void setColorClassId(String colorClassId) {
        this.colorClassId = colorClassId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSumPreferential(float sumPreferential) {
        this.sumPreferential = sumPreferential;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setSumShipFee(float sumShipFee) {
        this.sumShipFee = sumShipFee;
    }

    public void setSumTax(float sumTax) {
        this.sumTax = sumTax;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public void setTaxRate(float taxRate) {
        this.taxRate = taxRate;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTransportFee(float transportFee) {
        this.transportFee = transportFee;
    }

    public void setType(int type) {
        this.type = type;
    }
}
