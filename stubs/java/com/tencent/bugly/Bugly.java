package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly (crash report and upgrade), written from the app's callers: a
 * service that is not rebuilt, so no crash is reported and no upgrade is ever offered.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
