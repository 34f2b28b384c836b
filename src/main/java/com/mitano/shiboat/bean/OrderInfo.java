/*
 * Gson data model for one order's detail: each field is filled from the JSON key named in its
 * @SerializedName, and three nested static classes hold the invoice, each purchased line item (the
 * itemInfo list) and the shop. The status arrives as an OrderType constant rather than a raw
 * string. No method computes anything; getters and setters only read and write fields, so amounts
 * such as totalFee, payment and payedFee are whatever the payload sent and are never checked
 * against each other. The outer class and all three nested classes implement Serializable, which
 * Java serialization of the whole object graph requires.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Field declarations are interleaved with the accessors; Gson binds by annotation key, so the
 * order of declarations has no effect on parsing.
 */
public class OrderInfo implements Serializable {

    /**
     * When a key is missing from the JSON, Gson leaves the field at its Java default: null for
     * strings, lists and nested objects, 0 for numbers and false for booleans. Callers must
     * therefore handle null for every reference field here.
     */
    @SerializedName("cancel_reason")
    private String cancelReason;

    @SerializedName("cancel_status")
    private String cancelStatus;

    @SerializedName("receiver_name")
    private String receiverName;

    /**
     * Times are read as long numbers; this class does not fix their unit, and an absent key yields
     * 0 rather than null.
     */
    @SerializedName("created_time")
    private long createdTime;

    @SerializedName("pay_time")
    private long payTime;

    /**
     * Unlike the created, pay and send times, consign_time is kept as a String, so it cannot be
     * compared or converted the same way as the long timestamps.
     */
    @SerializedName("consign_time")
    private String consignTime;

    @SerializedName("send_time")
    private long sendTime;

    @SerializedName("itemnum")
    private int num;

    @SerializedName("receiver_address")
    private String receiverAddress;

    @SerializedName("receiver_mobile")
    private String receiverMobile;

    /**
     * All money amounts are float, so they hold binary approximations of decimal values; sum,
     * compare or display them with rounding in mind, for example when showing two decimal places.
     */
    @SerializedName("discount_fee")
    private float discountFee;

    @SerializedName("payed_fee")
    private float payedFee;

    /**
     * Gson's default enum handling matches the JSON string against OrderType constant names such
     * as WAIT_BUYER_PAY; the value is not routed through OrderType.get, and a string matching no
     * constant leaves this null.
     */
    @SerializedName("status")
    private OrderType status;

    @SerializedName("total_fee")
    private float totalFee;

    @SerializedName("payment")
    private float payment;

    /**
     * iec_tax_amount lands in taxFee; the field name does not mirror the key, so trace the payload
     * by key.
     */
    @SerializedName("iec_tax_amount")
    private float taxFee;

    @SerializedName("post_fee")
    private float postFee;

    /**
     * Two related keys map to differently named fields: ziti_addr fills the String field ziti,
     * while the key ziti fills the boolean isZiti. getZiti and setZiti(String) reach the first,
     * isZiti and setZiti(boolean) the second, and the argument type picks the setZiti overload.
     */
    @SerializedName("ziti_addr")
    private String ziti;

    @SerializedName("ziti")
    private boolean isZiti;

    /**
     * Null if itemInfo is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("itemInfo")
    private List<OrderGood> goods;

    @SerializedName("shopInfo")
    private OrderShop shop;

    @SerializedName("receiver_city")
    private String receiverCity;

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public OrderShop getShop() {
        return shop;
    }

    public void setShop(OrderShop shop) {
        this.shop = shop;
    }

    public OrderType getStatus() {
        return status;
    }

    public void setStatus(OrderType status) {
        this.status = status;
    }

    public List<OrderGood> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGood> goods) {
        this.goods = goods;
    }

    public String getZiti() {
        return ziti;
    }

    public void setZiti(String ziti) {
        this.ziti = ziti;
    }

    @SerializedName("receiver_state")
    private String receiverState;

    /**
     * Field names do not follow the keys: invoice_main lands in invoiceName and invoice_name in
     * invoiceType. Any change to either must follow the key, not the field name.
     */
    @SerializedName("invoice_main")
    private String invoiceName;

    @SerializedName("invoice_name")
    private String invoiceType;

    /**
     * The field is spelled LogName while its accessors are getLogName and setLogName; Gson binds
     * it through the annotation, so renaming the field does not change the JSON key it reads.
     */
    @SerializedName("logistics_company")
    private String LogName;

    public String getLogNum() {
        return logNum;
    }

    public void setLogNum(String logNum) {
        this.logNum = logNum;
    }

    @SerializedName("invoice_no")
    private String logNum;

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Nested invoice object; it is null when the payload has no invoice key, and nothing here ties
     * it to Invoice.need.
     */
    @SerializedName("invoice")
    private Invoice invoice;

    public float getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(float discountFee) {
        this.discountFee = discountFee;
    }

    public float getGiftCartFee() {
        return giftCartFee;
    }

    public void setGiftCartFee(float giftCartFee) {
        this.giftCartFee = giftCartFee;
    }

    /**
     * giftcart_fee is a separate amount; no shown code adds it into or subtracts it from the other
     * fees.
     */
    @SerializedName("giftcart_fee")
    private float giftCartFee;

    public float getMktPrice() {
        return mktPrice;
    }

    public void setMktPrice(float mktPrice) {
        this.mktPrice = mktPrice;
    }

    @SerializedName("mkt_price")
    private float mktPrice;

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getLogName() {
        return LogName;
    }

    public void setLogName(String logName) {
        this.LogName = logName;
    }

    public String getReceiverState() {
        return receiverState;
    }

    public void setReceiverState(String receiverState) {
        this.receiverState = receiverState;
    }

    public boolean isZiti() {
        return isZiti;
    }

    /**
     * Overloads setZiti(String); a boolean argument selects this one, and it changes only the
     * flag, never the address text.
     */
    public void setZiti(boolean ziti) {
        isZiti = ziti;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(float taxFee) {
        this.taxFee = taxFee;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public float getPayment() {
        return payment;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }

    public float getPayedFee() {
        return payedFee;
    }

    public void setPayedFee(float payedFee) {
        this.payedFee = payedFee;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public float getPostFee() {
        return postFee;
    }

    public void setPostFee(float postFee) {
        this.postFee = postFee;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Prints only a subset of fields. status, cancelStatus, payment, taxFee, giftCartFee,
     * mktPrice, goods, invoice, the ziti fields, the logistics fields, receiverCity and
     * receiverState are left out, and shop appears through OrderShop.toString.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "cancelReason='" + cancelReason + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", createdTime=" + createdTime +
                ", payTime=" + payTime +
                ", consignTime='" + consignTime + '\'' +
                ", sendTime=" + sendTime +
                ", num=" + num +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", discountFee=" + discountFee +
                ", payedFee=" + payedFee +
                ", totalFee=" + totalFee +
                ", postFee=" + postFee +
                ", shop=" + shop +
                '}';
    }

    /**
     * invoice_title   string      发票抬头
     */
    public static class Invoice implements Serializable {

        /**
         * need_invoice arrives as an int, not a boolean, so callers decide which values mean an
         * invoice is wanted; an absent key reads as 0.
         */
        @SerializedName("need_invoice")
        private int need;

        @SerializedName("invoice_content")
        private String content;

        @SerializedName("invoice_title")
        private String title;

        @SerializedName("invoice_type")
        private String type;

        @SerializedName("invoice_vat")
        private String vat;

        public int getNeed() {
            return need;
        }

        public void setNeed(int need) {
            this.need = need;
        }

        public String getVat() {
            return vat;
        }

        public void setVat(String vat) {
            this.vat = vat;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * title       string  商品名称
     */
    public static class OrderGood implements Serializable {

        /**
         * item_id is an int while oid below is a String; they come from separate keys, and nothing
         * in this class relates them.
         */
        @SerializedName("item_id")
        private int id;

        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private float price;

        @SerializedName("payment")
        private float payment;

        @SerializedName("total_fee")
        private float totalFee;

        @SerializedName("pic_path")
        private String imgUrl;

        @SerializedName("iec_tax")
        private float tax;

        @SerializedName("num")
        private int num;

        @SerializedName("residual_num")
        private int residual_num;

        @SerializedName("aftersales_bn")
        private String bn;

        @SerializedName("spec_nature_info")
        private String specInfo;

        @SerializedName("oid")
        private String oid;

        private String state;

        public float getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(float discountFee) {
            this.discountFee = discountFee;
        }

        @SerializedName("discount_fee")
        private float discountFee;

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        /**
         * total_weight lands in weight; the value is taken as sent, with no calculation from num.
         */
        @SerializedName("total_weight")
        private float weight;

        @SerializedName("mkt_price")
        private float mktPrice;

        public float getMktPrice() {
            return mktPrice;
        }

        public void setMktPrice(float mktPrice) {
            this.mktPrice = mktPrice;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getResidual_num() {
            return residual_num;
        }

        public void setResidual_num(int residual_num) {
            this.residual_num = residual_num;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getBn() {
            return bn;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(float totalFee) {
            this.totalFee = totalFee;
        }

        public float getPayment() {
            return payment;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public float getTax() {
            return tax;
        }

        public void setTax(float tax) {
            this.tax = tax;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Leaves out id, oid, bn, specInfo, state, residual_num, weight, discountFee and mktPrice,
         * so a logged line item shows only title, amounts, image, tax and quantity.
         */
        @Override
        public String toString() {
            return "OrderGood{" +
                    "title='" + title + '\'' +
                    ", price=" + price +
                    ", payment=" + payment +
                    ", totalFee=" + totalFee +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", tax=" + tax +
                    ", num=" + num +
                    '}';
        }
    }

    /**
     * Shop summary attached to an order; id, name and description come from the shop_* keys, and
     * any missing key leaves null or 0.
     */
    public static class OrderShop implements Serializable {

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        @SerializedName("shop_descript")
        private String descript;

        @SerializedName("shop_id")
        private int id;

        @SerializedName("shop_name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "OrderShop{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", descript='" + descript + '\'' +
                    '}';
        }
    }
}
