/*
 * Four stages, each with an id from 0 to 3 and a fixed Chinese status label. get looks a stage up
 * by id. isCantain tells whether a status string equals one of the labels.
 */
package com.mitano.shiboat.bean;

import android.text.TextUtils;

public enum CencelType {

    SUBMIT(0, "提交退款申请"),
    CENCEL(1, "取消退款处理"),
    HANDLE(2, "退款处理中"),
    SUCCESS(3, "处理完成");

    public int id;
    public String state;

    CencelType(int id,String state){
        this.id = id;
        this.state = state;
    }

    /**
     * Any id outside 0-3 falls through the switch and returns SUBMIT, so an unknown id cannot be
     * told apart from 0.
     */
    public static CencelType get(int id){
        CencelType type = SUBMIT;
        switch (id){
            case 0:
                type = SUBMIT;
                break;
            case 1:
                type = CENCEL;
                break;
            case 2:
                type = HANDLE;
                break;
            case 3:
                type = SUCCESS;
                break;
        }

        return type;
    }

    /**
     * The comparison is on exact text, so null or "" returns false and a label with extra spaces
     * does not match.
     */
    public static boolean isCantain(String status){
        boolean isCantain = false;
        if(!TextUtils.isEmpty(status)){
            if(status.equals("提交退款申请")){
                isCantain = true;
            }else if(status.equals("取消退款处理")){
                isCantain = true;
            }else if(status.equals("退款处理中")){
                isCantain = true;
            }else if(status.equals("处理完成")){
                isCantain = true;
            }
        }
        return isCantain;
    }

    /**
     * Returns the label, so putting a constant straight into text prints its status wording.
     */
    @Override
    public String toString() {
        return state;
    }
}
