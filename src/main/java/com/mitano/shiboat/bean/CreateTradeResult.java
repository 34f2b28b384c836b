package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

/**
 * The totals returned when a trade is created. It is not Serializable, unlike the other beans.
 */
public class CreateTradeResult {

    /**
     * tid is a long here, while Coupon maps its tid key to a String.
     */
    @c_2(a = "tid")
    private long tid;

    /**
     * All amounts are floats, so sums of them can carry binary rounding error.
     */
    @c_2(a = "payment")
    private float payment;

    @c_2(a = "discount_fee")
    private float discountFee;

    @c_2(a = "iec_tax_amount")
    private float iecTaxAmount;

    @c_2(a = "post_fee")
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
