/*
 * Serializable order summary filled by Gson from the keys tid, payment and giftcart_fee.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {
    @SerializedName("tid")
    private String tid;

    @SerializedName("payment")
    private float payment;

    @SerializedName("giftcart_fee")
    private float giftcartFee;

    public float getGiftcartFee() {
        return giftcartFee;
    }

    public float getPayment() {
        return payment;
    }

    public String getTid() {
        return tid;
    }

    public void setGiftcartFee(float giftcardFee) {
        this.giftcartFee = giftcardFee;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * The output lists tid and payment only. giftcartFee is not part of this text.
     */
    @Override
    public String toString() {
        return "Order{" +
                "tid='" + tid + '\'' +
                ", payment=" + payment +
                '}';
    }
}
