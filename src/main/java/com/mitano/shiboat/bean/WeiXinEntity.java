package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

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

    /**
     * The getter, setter and field are spelled partenrId while the mapped key is "partnerid"; the
     * mapping, not the name, decides what is filled.
     */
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

    @c_2(a = "appid")
    private String appId;
    @c_2(a = "partnerid")
    private String partenrId;
    @c_2(a = "prepayid")
    private String prepayId;
    /**
     * The field is named pack because package is a Java keyword, while the key stays "package".
     */
    @c_2(a = "package")
    private String pack;
    /**
     * Stored as a long, unlike the other fields, which are strings.
     */
    @c_2(a = "timestamp")
    private long timestamp;
    @c_2(a = "noncestr")
    private String noncestr;
    @c_2(a = "sign")
    private String sign;
    @c_2(a = "status")
    private String status;

    /**
     * The output includes sign and every other field in plain form, so anything that logs this
     * object also records them.
     */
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
