/*
 * Holds two plain strings read by Gson; EditLogActivity lists corpName in its picker and keeps the
 * corpCode of the chosen row for the submit.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One logistics company of logistics.dlycorp.get.list: the code sent back with a return shipment
 * and the name shown to the user.
 */
public class LogInfo {
    @SerializedName("corp_code")
    private String corpCode;

    @SerializedName("corp_name")
    private String corpName;

    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpName() {
        return corpName;
    }
}
