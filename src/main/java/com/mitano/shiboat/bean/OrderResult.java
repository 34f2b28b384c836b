/*
 * Gson model for an order list: the orders key holds an array whose elements are JSON objects, and
 * each object becomes a LinkedHashMap from its string keys to Order values. Each Order carries a
 * status enum, fees as strings and a list of Goods line items. Every class here implements
 * Serializable, so a parsed result can travel as one object graph.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderResult implements Serializable {
    /**
     * Declaring LinkedHashMap makes Gson build that class, which keeps entries in the order they
     * were read from each JSON object. An empty array gives an empty list; a missing orders key
     * leaves null.
     */
    @SerializedName("orders")
    private List<LinkedHashMap<String,Order>> result;

    public List<LinkedHashMap<String,Order>> getResult() {
        return result;
    }

    public void setResult(List<LinkedHashMap<String,Order>> result) {
        this.result = result;
    }

    /**
     * Relies on the list and map toString, so each Order prints through its own toString.
     */
    @Override
    public String toString() {
        return "OrderResult{" +
                "result=" + result +
                '}';
    }

    public static class Order implements Serializable{

        @SerializedName("created_time")
        private long time;

        /**
         * Bound by constant name, as in OrderInfo; a string that matches no OrderType constant
         * leaves this null.
         */
        @SerializedName("status")
        private OrderType status;

        @SerializedName("orderId")
        private String orderId;

        /**
         * post_fee and totalFee are Strings here, unlike the float fees in OrderInfo, so any
         * arithmetic needs parsing first. The totalFee key is camel case while most other keys use
         * underscores.
         */
        @SerializedName("post_fee")
        private String fee;

        @SerializedName("totalFee")
        private String totalFee;

        @SerializedName("goods")
        private List<Goods> goods;

        @SerializedName("ziti_addr")
        private String ziti;

        /**
         * buyer_rate is an int; an absent key reads as 0.
         */
        @SerializedName("buyer_rate")
        private int rate;

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getZiti() {
            return ziti;
        }

        public void setZiti(String ziti) {
            this.ziti = ziti;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public OrderType getStatus() {
            return status;
        }

        public void setStatus(OrderType status) {
            this.status = status;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        /**
         * status prints through OrderType.toString, so the output shows its display label, not the
         * constant name; ziti and rate are not printed.
         */
        @Override
        public String toString() {
            return "Order{" +
                    "time=" + time +
                    ", status='" + status + '\'' +
                    ", orderId=" + orderId +
                    ", fee=" + fee +
                    ", totalFee=" + totalFee +
                    ", goods=" + goods +
                    '}';
        }
    }

    public static class Goods implements Serializable{

        @SerializedName("count")
        private int count;

        /**
         * The picPpath spelling is kept in the field and its accessors; the JSON key is pic_path.
         */
        @SerializedName("pic_path")
        private String picPpath;

        @SerializedName("price")
        private float price;

        @SerializedName("name")
        private String name;

        @SerializedName("goods_id")
        private int id;

        /**
         * classId, colorClass and specInfo use camel-case keys while goods_id and pic_path use
         * underscores; each must match the payload exactly.
         */
        @SerializedName("classId")
        private int classId;

        @SerializedName("colorClass")
        private String colorClass;

        @SerializedName("specInfo")
        private String specInfo;

        @SerializedName("oid")
        private String oid;

        /**
         * is_refund is held as a String named state, not a boolean; its values are not interpreted
         * anywhere in this class.
         */
        @SerializedName("is_refund")
        private String state;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getColorClass() {
            return colorClass;
        }

        public void setColorClass(String colorClass) {
            this.colorClass = colorClass;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPicPpath() {
            return picPpath;
        }

        public void setPicPpath(String picPpath) {
            this.picPpath = picPpath;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints only count, picture path, price and name.
         */
        @Override
        public String toString() {
            return "Goods{" +
                    "count=" + count +
                    ", picPpath='" + picPpath + '\'' +
                    ", price=" + price +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
