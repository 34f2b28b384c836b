package com.tencent.bugly.beta;

/**
 * Stand-in for Tencent Bugly's upgrade module, written from the app's callers: holds the
 * settings the app makes; the {@link com.tencent.bugly.Bugly} stand-in never offers an upgrade.
 */
public class Beta {

    public static long upgradeCheckPeriod;
    public static boolean autoDownloadOnWifi;
    public static boolean enableHotfix;
}
