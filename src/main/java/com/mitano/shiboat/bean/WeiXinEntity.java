/*
 * Holds the parameters for a WeChat Pay request, which Gson parses from JSON: app id, partner id,
 * prepay id, package, timestamp, nonce string, signature and a status. The accessors only pass
 * values through; nothing here builds or checks the signature. toString prints every field,
 * including sign. The class is Serializable, so a parsed instance can be handed on whole.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付实体类
 */
public class WeiXinEntity implements Serializable{

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartenrId() {
        return partenrId;
    }

    public void setPartenrId(String partenrId) {
        this.partenrId = partenrId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("appid")
    private String appId;
    /**
     * Read from the key partnerid; the field and its accessors keep the spelling partenrId.
     */
    @SerializedName("partnerid")
    private String partenrId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The JSON key is package, which is a Java keyword, so the value is kept in pack.
     */
    @SerializedName("package")
    private String pack;
    /**
     * A long. Gson accepts either a JSON number or a quoted numeric string here, and an absent key
     * leaves it at 0.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("noncestr")
    private String noncestr;
    @SerializedName("sign")
    private String sign;
    @SerializedName("status")
    private String status;

    @Override
    public String toString() {
        return "WeiXinEntity{" +
                "appId='" + appId + '\'' +
                ", partenrId='" + partenrId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", pack='" + pack + '\'' +
                ", timestamp=" + timestamp +
                ", noncestr='" + noncestr + '\'' +
                ", sign='" + sign + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
