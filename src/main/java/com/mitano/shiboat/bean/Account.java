package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

/**
 * The signed-in user's profile (user.get.info). Sex is "0" for female and "1" for male.
 */
public class Account {
    @c_2(a = "login_account")
    private String account;

    @c_2(a = "mobile")
    private String phone;

    @c_2(a = "name")
    private String nickname;

    @c_2(a = "sex")
    private String sex;

    @c_2(a = "summary")
    private String summary;

    @c_2(a = "user_icon")
    private String userIcon;

    /**
     * Only nickname, phone and sex have setters; the login account, summary and icon stay as read
     * from the response.
     */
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the string as given, with no check that it is "0" or "1".
     */
    public void setSex(String sex) {
        this.sex = sex;
    }
}
