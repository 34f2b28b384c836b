/*
 * Models a refund-detail response. Gson reads "info" into Info, which holds the refund request for
 * one order line and nests three smaller types: Sku for the item shown, Refunds for the refunded
 * amount and its own status, and a list of Log steps read from "refund_process_text". The types
 * only carry data; none computes or checks values, and unlike QuitOrder none implements
 * Serializable.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundLogResult {

    @SerializedName("info")
    private Info info;

    public static class Info {
        @SerializedName("oid")
        private String oid;
        @SerializedName("status")
        private int status;
        @SerializedName("reason")
        private String reason;
        @SerializedName("description")
        private String desc;
        @SerializedName("created_time")
        private long created;
        @SerializedName("modified_time")
        private long modified;
        @SerializedName("sku")
        private Sku sku;
        @SerializedName("num")
        private int num;
        @SerializedName("refund_process_text")
        private List<Log> logs;
        @SerializedName("refunds")
        private Refunds refunds;

        public long getCreated() {
            return created;
        }

        public String getDesc() {
            return desc;
        }

        public List<Log> getLogs() {
            return logs;
        }

        public long getModified() {
            return modified;
        }

        public int getNum() {
            return num;
        }

        public String getOid() {
            return oid;
        }

        public String getReason() {
            return reason;
        }

        public Refunds getRefunds() {
            return refunds;
        }

        public Sku getSku() {
            return sku;
        }

        public int getStatus() {
            return status;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLogs(List<Log> logs) {
            this.logs = logs;
        }

        public void setModified(long modified) {
            this.modified = modified;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefunds(Refunds refunds) {
            this.refunds = refunds;
        }

        public void setSku(Sku sku) {
            this.sku = sku;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class Sku {
        @SerializedName("pic_path")
        private String pic;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private float price;
        @SerializedName("payment")
        private String payment;

        public String getPayment() {
            return payment;
        }

        public String getPic() {
            return pic;
        }

        public float getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Refunds {
        @SerializedName("refund_fee")
        private float fee;
        @SerializedName("status")
        private int status;

        public float getFee() {
            return fee;
        }

        public int getStatus() {
            return status;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class Log {
        @SerializedName("view_text")
        private String info;
        /**
         * time stays the raw string from "date_time", unlike the long timestamps in Info.
         */
        @SerializedName("date_time")
        private String time;
        /**
         * active is a boxed Boolean, so it is null when "if_high_light" is absent. Unboxing it,
         * for example in an if condition, then throws NullPointerException, while
         * Boolean.TRUE.equals(getActive()) simply gives false.
         */
        @SerializedName("if_high_light")
        private Boolean active;

        public Boolean getActive() {
            return active;
        }

        public String getInfo() {
            return info;
        }

        public String getTime() {
            return time;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }
}
