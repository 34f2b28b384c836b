package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK response base, written for the app's pay flow: the answer to a
 * request, handed to IWXAPIEventHandler.onResp; errCode 0 is success.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
