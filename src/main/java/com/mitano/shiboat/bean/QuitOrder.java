/*
 * Holds one after-sales request as Gson fills it from JSON. The top-level keys land in the outer
 * fields. The object under "sku" becomes a nested Quit holding the line item's amounts and
 * statuses, and an Add carries a delivery address. The outer class, Quit and Add all implement
 * Serializable, so a filled instance can pass through Java serialization as one object graph. No
 * method checks or computes anything except Add.getAll, which joins address parts into one display
 * string.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuitOrder implements Serializable {

    @SerializedName("aftersales_bn")
    private String aftersalesBn;
    @SerializedName("oid")
    private String oid;
    @SerializedName("aftersales_type")
    private String aftersalesType;
    @SerializedName("status")
    private int status;
    @SerializedName("progress")
    private int progress;
    @SerializedName("created_time")
    private long createdTime;
    @SerializedName("num")
    private int num;
    @SerializedName("tid")
    private String tid;
    @SerializedName("sku")
    private Quit quit;

    private Add address;

    /**
     * Line item of the request. Its oid and num are stored apart from the outer fields with the
     * same names, and nothing here keeps the two pairs equal.
     */
    public static class Quit implements Serializable {
        @SerializedName("oid")
        private String oid;
        @SerializedName("bn")
        private String bn;
        @SerializedName("title")
        private String title;
        @SerializedName("item_id")
        private int itemId;
        @SerializedName("sku_id")
        private int skuId;
        @SerializedName("price")
        private float price;
        @SerializedName("num")
        private int num;
        @SerializedName("iec_tax")
        private float iecTax;
        @SerializedName("payment")
        private float payment;
        @SerializedName("spec_nature_info")
        private String specNatureInfo;
        @SerializedName("specInfo")
        private String specInfo;
        @SerializedName("pic_path")
        private String picPath;
        @SerializedName("consume_point_fee")
        private float consumePointFee;
        @SerializedName("points_fee")
        private float pointsFee;
        @SerializedName("aftersales_status")
        private String aftersalesStatus;
        @SerializedName("complaints_status")
        private String complaintsStatus;
        @SerializedName("coupon_discount")
        private float couponDiscount;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public float getIecTax() {
            return iecTax;
        }

        public void setIecTax(float iecTax) {
            this.iecTax = iecTax;
        }

        public float getPayment() {
            return payment;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public String getSpecNatureInfo() {
            return specNatureInfo;
        }

        public void setSpecNatureInfo(String specNatureInfo) {
            this.specNatureInfo = specNatureInfo;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public float getConsumePointFee() {
            return consumePointFee;
        }

        public void setConsumePointFee(float consumePointFee) {
            this.consumePointFee = consumePointFee;
        }

        public float getPointsFee() {
            return pointsFee;
        }

        public void setPointsFee(float pointsFee) {
            this.pointsFee = pointsFee;
        }

        public String getAftersalesStatus() {
            return aftersalesStatus;
        }

        public void setAftersalesStatus(String aftersalesStatus) {
            this.aftersalesStatus = aftersalesStatus;
        }

        public String getComplaintsStatus() {
            return complaintsStatus;
        }

        public void setComplaintsStatus(String complaintsStatus) {
            this.complaintsStatus = complaintsStatus;
        }

        public float getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(float couponDiscount) {
            this.couponDiscount = couponDiscount;
        }
    }

    /**
     * Address record. Its fields are declared between the methods, which does not matter to Gson,
     * because Gson maps each field by its annotation.
     */
    public static class Add implements Serializable {
        @SerializedName("nema")
        private String name;
        @SerializedName("area")
        private String area;
        @SerializedName("addr")
        private String addr;
        @SerializedName("mobile")
        private String mobile;

        /**
         * Builds the display text by removing every backslash from area, then appending addr, one
         * space, name and tel. For example, area "A\\B", addr "C", name "D" and tel "E" give "ABC
         * DE". A null area throws NullPointerException. A null addr, name or tel appears as the
         * text "null".
         */
        public String getAll(){
            return area.replace("\\","")+addr+" "+name+tel;
        }

        public String getAddr() {
            return addr;
        }

        public String getArea() {
            return area;
        }

        public int getId() {
            return id;
        }

        @SerializedName("tel")
        private String tel;

        /**
         * def holds the integer read from "def_addr" and is returned unchanged.
         */
        public int getDef() {
            return def;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getShopId() {
            return shopId;
        }

        public String getTel() {
            return tel;
        }

        /**
         * def and id are primitives, so a missing "def_addr" or "addr_id" key reads as 0, which
         * cannot be told apart from a sent 0.
         */
        @SerializedName("def_addr")
        private int def;
        @SerializedName("addr_id")
        private int id;


        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDef(int def) {
            this.def = def;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        @SerializedName("shop_id")
        private int shopId;
    }

    /**
     * Returns the stored Add reference itself, so changes made through it change this order.
     */
    public Add getAddress() {
        return address;
    }

    public void setAddress(Add address) {
        this.address = address;
    }

    public String getAftersalesBn() {
        return aftersalesBn;
    }

    public String getOid() {
        return oid;
    }

    public String getAftersalesType() {
        return aftersalesType;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getNum() {
        return num;
    }

    public String getTid() {
        return tid;
    }

    public Quit getQuit() {
        return quit;
    }

    public void setAftersalesBn(String aftersalesBn) {
        this.aftersalesBn = aftersalesBn;
    }
    public void setAftersalesType(String aftersalesType) {
        this.aftersalesType = aftersalesType;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Replaces the nested reference without copying it, so later edits through the passed Quit
     * show up here.
     */
    public void setQuit(Quit quit) {
        this.quit = quit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
