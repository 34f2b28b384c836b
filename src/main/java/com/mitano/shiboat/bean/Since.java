/*
 * Holds one location record that Gson fills from JSON keys such as id, name, addr, tel and
 * shop_id, plus a selection flag and two re_ fields. Callers set and read every value through
 * plain setters and getters; no method checks or derives anything. Identity rests on id alone,
 * because equals and hashCode ignore every other field. The class is Serializable, so a whole
 * instance can pass through Java serialization.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Since implements Serializable{
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Filled from the JSON key area_state_id, not area_city_id; the getter and setter both use the
     * field name.
     */
    @SerializedName("area_state_id")
    private String area_city_id;
    @SerializedName("area_district_id")
    private String area_district_id;
    @SerializedName("area")
    private String area;

    @SerializedName("addr")
    private String addr;
    @SerializedName("tel")
    private String tel;
    @SerializedName("shop_id")
    private String shop_id;

    /**
     * Has no SerializedName, so Gson uses the field name isCheck as its key; a missing key leaves
     * it false.
     */
    private boolean isCheck;

    /**
     * Like re_tel, it is mapped under its own field name, and neither field takes part in equals
     * or hashCode.
     */
    private String re_name;
    private String re_tel;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArea_city_id(String area_city_id) {
        this.area_city_id = area_city_id;
    }

    public void setArea_district_id(String area_district_id) {
        this.area_district_id = area_district_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setRe_name(String re_name) {
        this.re_name = re_name;
    }

    public void setRe_tel(String re_tel) {
        this.re_tel = re_tel;
    }

    public String getArea_city_id() {
        return area_city_id;
    }

    public String getArea_district_id() {
        return area_district_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public String getShop_id() {
        return shop_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getRe_name() {
        return re_name;
    }

    public String getRe_tel() {
        return re_tel;
    }

    @Override
    public String toString() {
        return "Since{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", area_city_id='" + area_city_id + '\'' +
                ", area_district_id='" + area_district_id + '\'' +
                ", area='" + area + '\'' +
                ", addr='" + addr + '\'' +
                ", tel='" + tel + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", isCheck=" + isCheck +
                ", re_name='" + re_name + '\'' +
                ", re_tel='" + re_tel + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Since since = (Since) o;

        // Compares ids only, and two null ids count as equal. For example, two records with id "5"
        // but different name or tel are equal, so a HashSet keeps just one of them.
        return id != null ? id.equals(since.id) : since.id == null;

    }

    @Override
    public int hashCode() {
        // Agrees with equals, since a null id hashes to 0. Changing id after adding the record to
        // a hashed collection changes its hash, and the collection can then no longer find it.
        return id != null ? id.hashCode() : 0;
    }
}
