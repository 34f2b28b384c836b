/*
 * Receives the result of creating a trade from JSON through Gson: the trade id plus the payment,
 * discount, tax and postage amounts. Unlike the other beans it is not Serializable.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

public class CreateTradeResult {

    /**
     * tid is a long here, while Coupon keeps its tid as a String.
     */
    @SerializedName("tid")
    private long tid;

    @SerializedName("payment")
    private float payment;

    /**
     * Each amount is stored as the server sends it; nothing here recomputes payment from the other
     * fees.
     */
    @SerializedName("discount_fee")
    private float discountFee;

    @SerializedName("iec_tax_amount")
    private float iecTaxAmount;

    @SerializedName("post_fee")
    private float postFee;

    public float getDiscountFee() {
        return discountFee;
    }

    public float getIecTaxAmount() {
        return iecTaxAmount;
    }

    public float getPayment() {
        return payment;
    }

    public float getPostFee() {
        return postFee;
    }

    public long getTid() {
        return tid;
    }

    public void setDiscountFee(float discountFee) {
        this.discountFee = discountFee;
    }

    public void setIecTaxAmount(float iecTaxAmount) {
        this.iecTaxAmount = iecTaxAmount;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }

    public void setPostFee(float postFee) {
        this.postFee = postFee;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
