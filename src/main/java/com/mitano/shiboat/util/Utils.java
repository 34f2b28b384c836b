/*
 * Forwards to ScreenUtils for the display width in pixels.
 */
package com.mitano.shiboat.util;

import android.content.Context;

public class Utils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
