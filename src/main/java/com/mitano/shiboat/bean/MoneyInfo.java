/*
 * Holds a deposit total, a count and a list of money-log entries parsed by Gson. Both the outer
 * class and MoneyLog are Serializable, so the whole graph can go through Java serialization.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoneyInfo implements Serializable {
    @SerializedName("deposit")
    private float deposit;

    /**
     * Read from its own key, count, and never derived from the list. It need not equal
     * list.size().
     */
    @SerializedName("count")
    private int count;

    @SerializedName("list")
    private List<MoneyLog> list;

    public int getCount() {
        return count;
    }

    public float getDeposit() {
        return deposit;
    }

    public List<MoneyLog> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setList(List<MoneyLog> list) {
        this.list = list;
    }

    /**
     * Prints the list through each MoneyLog.toString, so the output grows with the number of
     * entries.
     */
    @Override
    public String toString() {
        return "MoneyInfo{" +
                "deposit=" + deposit +
                ", count=" + count +
                ", list=" + list +
                '}';
    }

    /**
     * Must stay Serializable. Serializing MoneyInfo also writes this list's elements, and a
     * non-serializable element would raise NotSerializableException.
     */
    public static class MoneyLog implements Serializable {
        @SerializedName("type")
        private String type;

        @SerializedName("fee")
        private float fee;

        @SerializedName("message")
        private String message;

        /**
         * Raw long copied from logtime, with no unit conversion.
         */
        @SerializedName("logtime")
        private long logtime;

        public float getFee() {
            return fee;
        }

        public long getLogtime() {
            return logtime;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setLogtime(long logtime) {
            this.logtime = logtime;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "MoneyLog{" +
                    "type='" + type + '\'' +
                    ", fee=" + fee +
                    ", message='" + message + '\'' +
                    ", logtime=" + logtime +
                    '}';
        }
    }
}
