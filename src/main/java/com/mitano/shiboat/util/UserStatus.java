/*
 * Tracks login state by loading username and userId from SharedPreferencesUtil at construction.
 * Login and logout keep the fields and the stored keys in step. Each instance holds its own
 * snapshot, so it does not see changes made later through other instances.
 */
package com.mitano.shiboat.util;

import android.text.TextUtils;

import com.mitano.shiboat.AppController;

/**
 * 用户状态管理
 */
public class UserStatus {
    //用户名和id
    private String username = "";
    private String userId = "";

    public UserStatus() {
        username = SharedPreferencesUtil.readString(AppController.getInstance(), "username");
        userId = SharedPreferencesUtil.readString(AppController.getInstance(), "userId");
    }

    public boolean isLogin() {
        // Both values must be non-empty; either one alone counts as logged out.
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(userId);
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void loginSuccess(String username, String userId) {
        // Storage is written before the fields, so instances created afterwards read the same
        // values.
        SharedPreferencesUtil.writeString(AppController.getInstance(), "username", username);
        SharedPreferencesUtil.writeString(AppController.getInstance(), "userId", userId);
        this.userId = userId;
        this.username = username;
    }

    public void logout() {
        // clearUserInfo stores empty strings, which isLogin reads as logged out.
        SharedPreferencesUtil.clearUserInfo(AppController.getInstance());
        userId = "";
        username = "";
    }
}
