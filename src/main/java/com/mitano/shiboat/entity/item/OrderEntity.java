/*
 * Holds one order line as a mutable, serializable bean with the same field set as MyOrderEntity
 * minus tid, bn, state, isZiti, cencelType, addrInfo and specInfo, and with resId typed as int.
 * All access goes through plain getters and setters with no checks. The sum fields are stored
 * apart from the per-item values, so nothing in the class keeps them consistent.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

/**
 * With no toString override, printing an instance yields Object's default form of class name and
 * hash code, unlike MyOrderEntity.
 */
public class OrderEntity implements Serializable {

    /**
     * Defaults to 1, matching MyOrderEntity; the rest of the numeric fields start at zero.
     */
    private int type = 1;
    private long date;
    private String status;
    private String shopId;
    private String shopName;
    private String orderId;
    /**
     * An int here but a String in MyOrderEntity, so copying between them needs parsing or
     * formatting, and a non-numeric value from the other class cannot be stored here.
     */
    private int resId;
    private String oid;
    private String name;
    private String goods_id;
    private int count;
    private float price;
    private float tax;
    private float transportFee;
    private String colorClass;
    private float pre;
    /**
     * 订单中的所有商品总数
     */
    private int sumCount = 0;
    /**
     * 订单中的所有商品总价
     */
    private float sumPrice = 0;
    /**
     * 订单中的所有商品总关税
     */
    private float sumTax = 0;
    /**
     * 订单中的所有运费总价
     */
    private float sumShipFee = 0;
    /**
     * 订单中的所有商品总预售价
     */
    private float sumPre = 0;

    public AddressEntity getAddress() {
        return address;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    /**
     * Null until setAddress is called; getAddress returns the stored reference itself.
     */
    private AddressEntity address;

    public String getColorClass() {
        return colorClass;
    }

    public void setColorClass(String colorClass) {
        this.colorClass = colorClass;
    }

    /**
     * Fields keep their declared defaults; setters fill the object afterwards.
     */
    public OrderEntity() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSumCount() {
        return sumCount;
    }

    /**
     * Keeps the value as given; it is not recalculated from count, and setCount does not update
     * it.
     */
    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public float getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    public float getSumTax() {
        return sumTax;
    }

    public void setSumTax(float sumTax) {
        this.sumTax = sumTax;
    }

    public float getSumShipFee() {
        return sumShipFee;
    }

    public void setSumShipFee(float sumShipFee) {
        this.sumShipFee = sumShipFee;
    }

    public float getSumPre() {
        return sumPre;
    }

    public void setSumPre(float sumPre) {
        this.sumPre = sumPre;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public float getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(float transportFee) {
        this.transportFee = transportFee;
    }

    public float getPre() {
        return pre;
    }

    public void setPre(float pre) {
        this.pre = pre;
    }
}
