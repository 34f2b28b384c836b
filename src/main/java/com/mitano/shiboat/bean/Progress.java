/*
 * Gson model of shipment tracking: carrier name, tracking number and carrier URL at the top level,
 * plus a tracker list whose entries each hold a time and a description as strings.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Progress implements Serializable {
    @SerializedName("invoice_no")
    private String number;
    @SerializedName("logistics_company")
    private String name;
    @SerializedName("logistics_company_url")
    private String url;
    /**
     * Null when tracker is absent; entries keep the array order of the payload.
     */
    @SerializedName("tracker")
    private List<Tracker> trackers;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Tracker> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<Tracker> trackers) {
        this.trackers = trackers;
    }

    public static class Tracker implements Serializable{
        /**
         * AcceptTime is kept as text and is not parsed into a timestamp.
         */
        @SerializedName("AcceptTime")
        private  String time;
        @SerializedName("AcceptStation")
        private String desc;
        /**
         * Has no annotation, so under Gson's default naming it binds to a key named type; when
         * that key is absent it stays 0.
         */
        private int type;


        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
