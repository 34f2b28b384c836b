package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK, written from the app's callers: a share service that is not rebuilt;
 * there is nothing to set up.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
