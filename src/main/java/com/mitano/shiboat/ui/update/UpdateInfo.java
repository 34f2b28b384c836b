/*
 * Holds the update description that Gson fills from JSON: whether the update is forced, the
 * expected MD5 of the package, a message to show, the download URL, the new version code and name,
 * and a list of earlier versions that each carry their own force flag. Each field reads the JSON
 * key named in its SerializedName annotation, so renaming a Java field leaves parsing unchanged,
 * but editing an annotation changes the key that is expected.
 */
package com.mitano.shiboat.ui.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateInfo {
    /**
     * A boxed Boolean stays null when the key is absent, so callers that unbox it need a null
     * check.
     */
    @SerializedName("force")
    private Boolean force;
    @SerializedName("history")
    private List<History> histories;
    @SerializedName("md5")
    private String md5;
    @SerializedName("updateMessage")
    private String updateMessage;
    @SerializedName("url")
    private String url;
    /**
     * A primitive int defaults to 0 when the key is absent.
     */
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("versionName")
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
     * One entry per earlier version, with the same null and zero defaults as the outer fields.
     */
    public static class History{
        @SerializedName("force")
        private Boolean force;
        @SerializedName("versionCode")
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
