/*
 * Holds one order row as a mutable, serializable bean. It carries identifiers, shop and goods line
 * values, per-order totals, a delivery address and several display strings, and each is read and
 * written through its own getter and setter with no validation or derived logic. The per-item
 * values (count, price, tax, transportFee, pre) and the sum fields are stored independently. No
 * method here computes one from the other, so callers must fill the totals themselves, and
 * toString renders a subset of the fields for logging.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class MyOrderEntity implements Serializable {

    /**
     * Starts at 1 rather than the int default of 0, so an instance built with the no-argument
     * constructor reports type 1 until setType is called. Every other numeric field starts at zero
     * and every reference at null.
     */
    private int type = 1;
    private long date;
    private String status;
    private String shopId;
    private String shopName;
    private String orderId;
    /**
     * Kept as a String here, whereas OrderEntity stores resId as an int, so values move between
     * the two classes only with an explicit conversion.
     */
    private String resId;
    private String oid;
    private String tid;
    private String name;
    private String goods_id;
    private int count;
    private float price;
    private float tax;
    private String bn;
    private float transportFee;
    private String colorClass;
    private float pre;
    /**
     * Separate from status: setting either one leaves the other untouched.
     */
    private String state;
    /**
     * The accessors are setZiti and isZiti, so JavaBeans introspection sees a boolean property
     * named ziti rather than isZiti.
     */
    private boolean isZiti;
    private int cencelType;

    /**
     * Reached through getAddr and setAddr, not getAddrInfo. Tools that derive property names from
     * accessors see addr, while tools that read fields directly see addrInfo.
     */
    private String addrInfo;

    private String specInfo;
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

    /**
     * Returns the stored AddressEntity reference itself; the field is declared further down and is
     * null until setAddress runs.
     */
    public AddressEntity getAddress() {
        return address;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    /**
     * A structured address kept apart from the addrInfo string; both can be set, and neither is
     * derived from the other.
     */
    private AddressEntity address;

    public String getColorClass() {
        return colorClass;
    }

    public void setColorClass(String colorClass) {
        this.colorClass = colorClass;
    }

    /**
     * Leaves every field at its declared default, so callers populate the object entirely through
     * setters.
     */
    public MyOrderEntity() {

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getAddr() {
        return addrInfo;
    }

    public void setAddr(String addrInfo) {
        this.addrInfo = addrInfo;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public void setZiti(boolean ziti) {
        isZiti = ziti;
    }

    public boolean isZiti() {
        return isZiti;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public int getCencelType() {
        return cencelType;
    }

    public void setCencelType(int cencelType) {
        this.cencelType = cencelType;
    }

    @Override
    public String toString() {
        // Lists type through sumPre plus address, which is printed via AddressEntity's own
        // toString. bn, state, isZiti, cencelType, addrInfo and specInfo are not included, and a
        // null string appears as the text null inside the quotes.
        return "MyOrderEntity{" +
            "type=" + type +
            ", date=" + date +
            ", status='" + status + '\'' +
            ", shopId='" + shopId + '\'' +
            ", shopName='" + shopName + '\'' +
            ", orderId='" + orderId + '\'' +
            ", resId='" + resId + '\'' +
            ", oid='" + oid + '\'' +
            ", tid='" + tid + '\'' +
            ", name='" + name + '\'' +
            ", goods_id='" + goods_id + '\'' +
            ", colorClass='" + colorClass + '\'' +
            ", count=" + count +
            ", price=" + price +
            ", tax=" + tax +
            ", transportFee=" + transportFee +
            ", pre=" + pre +
            ", sumCount=" + sumCount +
            ", sumPrice=" + sumPrice +
            ", sumTax=" + sumTax +
            ", sumShipFee=" + sumShipFee +
            ", sumPre=" + sumPre +
            ", address=" + address +
            '}';
    }
}
