/*
 * Holds a shop profile as Gson reads it. Name and type each arrive under two JSON keys, one with
 * an underscore and one without. Each key fills its own field, so a response using only one
 * spelling leaves the other field null. The class implements Serializable, so a filled profile can
 * be passed on whole.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shop implements Serializable{

    @SerializedName("shop_id")
    private int id;

    @SerializedName("shop_name")
    private String nameD;

    @SerializedName("shopname")
    private String name;

    @SerializedName("shop_type")
    private String typeD;

    @SerializedName("shoptype")
    private String type;

    @SerializedName("shop_area")
    private String area;

    @SerializedName("shop_addr")
    private String addr;

    @SerializedName("open_time")
    private long openTime;

    @SerializedName("shop_descript")
    private String description;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameD() {
        return nameD;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeD() {
        return typeD;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameD(String nameD) {
        this.nameD = nameD;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeD(String typeD) {
        this.typeD = typeD;
    }
}
