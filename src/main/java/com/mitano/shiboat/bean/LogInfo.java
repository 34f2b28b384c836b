package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

/**
 * One logistics company of logistics.dlycorp.get.list: the code sent back with a return shipment
 * and the name shown to the user.
 */
public class LogInfo {
    @c_2(a = "corp_code")
    private String corpCode;

    @c_2(a = "corp_name")
    private String corpName;

    /**
     * This code is sent with a return shipment; the name is only for display.
     */
    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpName() {
        return corpName;
    }
}
