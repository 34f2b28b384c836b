package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the WeChat SDK constants, written for the app's pay flow: the type of a pay
 * request and its response.
 */
public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
