/*
 * Gson model of order counts per state: each int field is filled from its JSON key, and any key
 * the payload omits stays 0, so a zero count and a missing count look the same.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderNumber implements Serializable {
    /**
     * Keys are lower-case and unseparated (itemcount, nuconfirm, unrate); the camel-case field
     * names are local only, and the annotation alone decides which key each field reads.
     */
    @SerializedName("itemcount")
    private int itemCount;
    @SerializedName("nuconfirm")
    private int nuConfirm;
    @SerializedName("nudelivery")
    private int nuDelivery;
    @SerializedName("nupay")
    private int nuPay;
    @SerializedName("shopcount")
    private int shopCount;
    @SerializedName("unrate")
    private int unRate;
    @SerializedName("canceled")
    private int canceled;

    public int getCanceled() {
        return canceled;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getNuConfirm() {
        return nuConfirm;
    }

    public void setNuConfirm(int nuConfirm) {
        this.nuConfirm = nuConfirm;
    }

    public int getNuDelivery() {
        return nuDelivery;
    }

    public void setNuDelivery(int nuDelivery) {
        this.nuDelivery = nuDelivery;
    }

    public int getNuPay() {
        return nuPay;
    }

    public void setNuPay(int nuPay) {
        this.nuPay = nuPay;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getUnRate() {
        return unRate;
    }

    public void setUnRate(int unRate) {
        this.unRate = unRate;
    }
}
