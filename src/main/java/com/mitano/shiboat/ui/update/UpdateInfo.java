package com.mitano.shiboat.ui.update;

import com.a.a.a.c_2;

import java.util.List;

public class UpdateInfo {
    /**
     * force is a boxed Boolean, so it defaults to null, and unboxing it in a condition would then
     * throw.
     */
    @c_2(a = "force")
    private Boolean force;
    /**
     * histories defaults to null, not an empty list, so check it before iterating.
     */
    @c_2(a = "history")
    private List<History> histories;
    @c_2(a = "md5")
    private String md5;
    @c_2(a = "updateMessage")
    private String updateMessage;
    @c_2(a = "url")
    private String url;
    /**
     * As an int, versionCode reads 0 until set.
     */
    @c_2(a = "versionCode")
    private int versionCode;
    @c_2(a = "versionName")
    private String versionName;

    public Boolean getForce() {
        return force;
    }

    public List<History> getHistories() {
        return histories;
    }

    public String getMd5() {
        return md5;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setHistories(List<History> histories) {
        this.histories = histories;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * One entry per earlier version. It holds only that version's code and force flag, with the
     * same null and 0 defaults as the outer fields.
     */
    public static class History{
        @c_2(a = "force")
        private Boolean force;
        @c_2(a = "versionCode")
        private int versionCode;

        public Boolean getForce() {
            return force;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setForce(Boolean force) {
            this.force = force;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
