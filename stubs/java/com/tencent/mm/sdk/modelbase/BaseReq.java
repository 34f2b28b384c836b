package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK request base, written from the app's callers: a request sent with
 * IWXAPI.sendReq.
 */
public abstract class BaseReq {

    public abstract int getType();
}
