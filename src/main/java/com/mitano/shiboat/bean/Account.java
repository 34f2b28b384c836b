/*
 * Gson fills each field of the signed-in user's profile from the JSON key in its @SerializedName,
 * and a key the response lacks leaves that field null.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile (user.get.info). Sex is "0" for female and "1" for male.
 */
public class Account {
    /**
     * The JSON keys (login_account, mobile, name) differ from the Java names; the annotation
     * values must match the server, and the fields can be renamed freely.
     */
    @SerializedName("login_account")
    private String account;

    @SerializedName("mobile")
    private String phone;

    @SerializedName("name")
    private String nickname;

    @SerializedName("sex")
    private String sex;

    @SerializedName("summary")
    private String summary;

    @SerializedName("user_icon")
    private String userIcon;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * Nickname, phone and sex are the only values with setters, so they are the only ones that can
     * change on a parsed profile.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
