/*
 * Serializable card record read by Gson, holding money, validity and time fields. It also has a
 * local isCheck flag that no annotated key fills. All members are plain getters and setters, with
 * no checks between fields.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable
{
    /**
     * The start and end times are raw longs as received. obtain_time, by contrast, is kept as a
     * String.
     */
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("gcart_code")
    private String gcard_code;
    @SerializedName("gcart_key")
    private String gcartKey;
    /**
     * isValid is an int code, not a boolean. Its values are not interpreted here.
     */
    @SerializedName("is_valid")
    private int isValid;

    /**
     * This field is not annotated. Under Gson's default naming, a key named isCheck would still
     * bind to it. It defaults to false.
     */
    private boolean isCheck;
    /**
     * The amounts are floats, so they carry binary rounding. Nothing here checks that lastMoney
     * stays within totalMoney.
     */
    @SerializedName("last_money")
    private float lastMoney;
    @SerializedName("obtain_desc")
    private String obtainDesc;
    @SerializedName("obtain_time")
    private String obtainTime;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("total_money")
    private float totalMoney;
    @SerializedName("usee_id")
    private int userId;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public String getGcard_code()
    {
        return gcard_code;
    }

    public String getGcartKey()
    {
        return gcartKey;
    }

    public int getIsValid()
    {
        return isValid;
    }

    public float getLastMoney()
    {
        return lastMoney;
    }

    public String getObtainDesc()
    {
        return obtainDesc;
    }

    public String getObtainTime()
    {
        return obtainTime;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public float getTotalMoney()
    {
        return totalMoney;
    }

    public int getUserId()
    {
        return userId;
    }


    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setGcard_code(String gcard_code)
    {
        this.gcard_code = gcard_code;
    }

    public void setGcartKey(String gcartKey)
    {
        this.gcartKey = gcartKey;
    }

    public void setIsValid(int isValid)
    {
        this.isValid = isValid;
    }

    public void setLastMoney(float lastMoney)
    {
        this.lastMoney = lastMoney;
    }

    public void setObtainDesc(String obtainDesc)
    {
        this.obtainDesc = obtainDesc;
    }

    public void setObtainTime(String obtainTime)
    {
        this.obtainTime = obtainTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setTotalMoney(float totalMoney)
    {
        this.totalMoney = totalMoney;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }


}
