package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK API, written from the app's callers (see {@link WXAPIFactory}).
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Hands a response delivered to the app's wxapi entry activity to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
