package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.io.Serializable;

/**
 * name and nameD, type and typeD come from different keys ("shopname"/"shop_name",
 * "shoptype"/"shop_type"); which pair is set depends on the keys in the incoming data, and the
 * other pair stays null.
 */
public class Shop implements Serializable{

    @c_2(a = "shop_id")
    private int id;

    @c_2(a = "shop_name")
    private String nameD;

    @c_2(a = "shopname")
    private String name;

    @c_2(a = "shop_type")
    private String typeD;

    @c_2(a = "shoptype")
    private String type;

    @c_2(a = "shop_area")
    private String area;

    @c_2(a = "shop_addr")
    private String addr;

    /**
     * Held as a long; nothing here converts it.
     */
    @c_2(a = "open_time")
    private long openTime;

    @c_2(a = "shop_descript")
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
