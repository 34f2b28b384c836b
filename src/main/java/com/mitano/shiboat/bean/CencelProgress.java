/*
 * One entry of a refund progress log read by Gson, holding the log text as desc and the log time
 * as a raw long.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CencelProgress implements Serializable{
    @SerializedName("log_text")
    private String desc;

    @SerializedName("log_time")
    private long time;

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Prints time as the raw long, not formatted, followed by desc. For example, an empty object
     * gives Progress{time='0', desc='null'}.
     */
    @Override
    public String toString() {
        return "Progress{" +
                "time='" + time + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
