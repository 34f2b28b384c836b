/*
 * Models one refund record that Gson reads from JSON. It holds the cancel id, the trade id tid,
 * the user, the amount paid, the reason, a numeric process value, a refund status string, a shop
 * rejection reason, the pay type, the origin, two timestamps and a list of Log entries. The top
 * object and each Log are plain holders whose setters and getters pass values through unchanged.
 * The logs list keeps the order of the JSON log array.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 退款详情数据
 */

public class TradeCancelResult {

    @SerializedName("cancel_id")
    private int id;
    @SerializedName("tid")
    private String tid;
    @SerializedName("user_id")
    private int userId;
    /**
     * Kept as a float, so an amount such as 19.99 is stored as the nearest binary float value, not
     * the exact decimal.
     */
    @SerializedName("payed_fee")
    private float payedFee;
    @SerializedName("reason")
    private String reason;
    /**
     * process is an int and refunds_status is a string; the class never relates the two, so each
     * holds exactly what the JSON sent.
     */
    @SerializedName("process")
    private int process;
    @SerializedName("refunds_status")
    private String refundsStatus;
    @SerializedName("shop_reject_reason")
    private String shopRejectReason;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("cancel_from")
    private String cancelFrom;
    /**
     * Both timestamps are longs, and absent keys leave them at 0.
     */
    @SerializedName("created_time")
    private long createdTime;
    @SerializedName("modified_time")
    private long modifiedTime;
    /**
     * Null when the log key is absent, not an empty list.
     */
    @SerializedName("log")
    private List<Log> logs;

    public int getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public int getUserId() {
        return userId;
    }

    public float getPayedFee() {
        return payedFee;
    }

    public String getReason() {
        return reason;
    }

    public int getProcess() {
        return process;
    }

    public String getRefundsStatus() {
        return refundsStatus;
    }

    public String getShopRejectReason() {
        return shopRejectReason;
    }

    public String getPayType() {
        return payType;
    }

    public String getCancelFrom() {
        return cancelFrom;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public List<Log> getLogs() {
        return logs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPayedFee(float payedFee) {
        this.payedFee = payedFee;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setRefundsStatus(String refundsStatus) {
        this.refundsStatus = refundsStatus;
    }

    public void setShopRejectReason(String shopRejectReason) {
        this.shopRejectReason = shopRejectReason;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCancelFrom(String cancelFrom) {
        this.cancelFrom = cancelFrom;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setLogs(List<Log> logs) {
        this.logs = logs;
    }

    /**
     * One entry of the log array, tied to an operator by op_id and to another record by rel_id.
     */
    public static class Log{
        @SerializedName("log_id")
        private int id;
        @SerializedName("op_id")
        private int opId;
        /**
         * Read from the camel-case key opName, unlike the snake_case keys around it, so a JSON key
         * named op_name would not fill this field.
         */
        @SerializedName("opName")
        private String opName;
        @SerializedName("rel_id")
        private int relId;
        @SerializedName("behavior")
        private String behavior;
        @SerializedName("log_text")
        private String text;
        /**
         * log_time is read into a long and is 0 when missing.
         */
        @SerializedName("log_time")
        private long time;

        public int getId() {
            return id;
        }

        public int getOpId() {
            return opId;
        }

        public int getRelId() {
            return relId;
        }

        public String getOpName() {
            return opName;
        }

        public String getBehavior() {
            return behavior;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public void setRelId(int relId) {
            this.relId = relId;
        }

        public void setOpName(String opName) {
            this.opName = opName;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
