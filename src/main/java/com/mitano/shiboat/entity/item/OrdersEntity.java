/*
 * Defines five view constants and an int type field, plus fields for one entry of an
 * order-confirmation screen. These cover the address, a shop or goods node from
 * ConFirmOrderResult, a comment, price and tax totals, coupon, card and Since lists, and the
 * selected item, sku and quantity. It is a plain serializable bean: getters and setters store and
 * return values without checks or calculation, and toString dumps most fields for logging.
 */
package com.mitano.shiboat.entity.item;

import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.bean.CartAddress;
import com.mitano.shiboat.bean.ConFirmOrderResult;
import com.mitano.shiboat.bean.Since;

import java.io.Serializable;
import java.util.List;

public class OrdersEntity implements Serializable {
    /**
     * The five constants run 0 to 4 in steps of one; nothing in this class checks that type holds
     * one of them.
     */
    public static final int ORDER_ADDRESS_VIEW = 0;
    public static final int ORDER_TOP_VIEW = 1;
    public static final int ORDER_BODY_VIEW = 2;
    public static final int ORDER_BOTTOM_VIEW = 3;
    public static final int ORDER_END_VIEW = 4;

    /**
     * Default 0, the same value as ORDER_ADDRESS_VIEW, so an instance whose type was never set
     * compares equal to that constant.
     */
    private int type;
    private CartAddress address;
    /**
     * Under Java serialization, writing this object throws NotSerializableException unless these
     * nested ConFirmOrderResult types and the other object-typed fields, when not null, are
     * themselves serializable.
     */
    private ConFirmOrderResult.CartShop shopNode;
    private ConFirmOrderResult.CartGoods goodsNode;

    private String comment;
    private float simplePrice;
    /**
     * The three totals start at 0 and change only through their setters; none is derived from
     * simplePrice, quantity or the lists.
     */
    private float sumTax = 0;
    private float sumPrice = 0;
    private float sumTansportFee = 0;
    private int selectId;
    private String ticket;
    private int pay;
    private float publicSimple;
    private boolean agree;
    private Since since;
    private int itemId;
    private int skuId;
    private int quantity;

    /**
     * The list setters keep the caller's reference, so later changes to that list show through the
     * getter, and a null list stays null.
     */
    private List<com.mitano.shiboat.bean.Coupon> coupons;
    private List<Card> cards;
    private List<Since> sinces;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public CartAddress getAddress() {
        return address;
    }

    public void setAddress(CartAddress address) {
        this.address = address;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public List<com.mitano.shiboat.bean.Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<com.mitano.shiboat.bean.Coupon> coupons) {
        this.coupons = coupons;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ConFirmOrderResult.CartGoods getGoodsNode() {
        return goodsNode;
    }

    public void setGoodsNode(ConFirmOrderResult.CartGoods goodsNode) {
        this.goodsNode = goodsNode;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public float getPublicSimple() {
        return publicSimple;
    }

    public void setPublicSimple(float publicSimple) {
        this.publicSimple = publicSimple;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getSimplePrice() {
        return simplePrice;
    }

    public void setSimplePrice(float simplePrice) {
        this.simplePrice = simplePrice;
    }

    public ConFirmOrderResult.CartShop getShopNode() {
        return shopNode;
    }

    public void setShopNode(ConFirmOrderResult.CartShop shopNode) {
        this.shopNode = shopNode;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public Since getSince() {
        return since;
    }

    public void setSince(Since since) {
        this.since = since;
    }

    public List<Since> getSinces() {
        return sinces;
    }

    public void setSinces(List<Since> sinces) {
        this.sinces = sinces;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Declared after its accessors and left out of toString, so weight does not show in logged
     * output.
     */
    private float weight;



    public float getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    public float getSumTansportFee() {
        return sumTansportFee;
    }

    public void setSumTansportFee(float sumTansportFee) {
        this.sumTansportFee = sumTansportFee;
    }

    public float getSumTax() {
        return sumTax;
    }

    public void setSumTax(float sumTax) {
        this.sumTax = sumTax;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so a long coupon or card list gives a long
        // string. address, the two nodes and since print whatever their classes' toString returns.
        return "OrdersEntity{" +
            "type=" + type +
            ", address=" + address +
            ", shopNode=" + shopNode +
            ", goodsNode=" + goodsNode +
            ", comment='" + comment + '\'' +
            ", simplePrice=" + simplePrice +
            ", sumTax=" + sumTax +
            ", sumPrice=" + sumPrice +
            ", sumTansportFee=" + sumTansportFee +
            ", selectId=" + selectId +
            ", ticket='" + ticket + '\'' +
            ", pay=" + pay +
            ", publicSimple=" + publicSimple +
            ", agree=" + agree +
            ", since=" + since +
            ", itemId=" + itemId +
            ", skuId=" + skuId +
            ", quantity=" + quantity +
            ", coupons=" + coupons +
            ", cards=" + cards +
            ", sinces=" + sinces +
            '}';
    }
}
