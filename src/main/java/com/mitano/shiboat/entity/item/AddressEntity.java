/*
 * Carries one address record as strings plus two boolean flags. Each field has a getter and a
 * setter, and there is no validation, trimming or formatting. Every string starts as null and
 * every flag starts as false until it is set.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    private String name;
    /**
     * isDefault and def_addr are separate fields. Calling setDefault never changes def_addr, and
     * setDef_addr never changes isDefault, so callers that use both must keep them in step
     * themselves.
     */
    private boolean isDefault = false;
    private String zip;
    private String area;
    private String addr;
    private String mobile;
    /**
     * person_id and person_id_card are two independent strings, and neither is derived from the
     * other.
     */
    private String person_id;
    private String tel;
    private String addr_id;
    private String def_addr;
    private String person_id_card;
    private String user_id;
    /**
     * This starts false and changes only through setIdentification. No other field affects it.
     */
    private boolean identification = false;

    public String getAddr() {
        return addr;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public String getArea() {
        return area;
    }

    public String getDef_addr() {
        return def_addr;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getPerson_id_card() {
        return person_id_card;
    }

    public String getTel() {
        return tel;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZip() {
        return zip;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isIdentification() {
        return identification;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDef_addr(String def_addr) {
        this.def_addr = def_addr;
    }

    /**
     * The setter drops the is prefix, so the boolean pairs are setDefault and isDefault.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIdentification(boolean identification) {
        this.identification = identification;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setPerson_id_card(String person_id_card) {
        this.person_id_card = person_id_card;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
