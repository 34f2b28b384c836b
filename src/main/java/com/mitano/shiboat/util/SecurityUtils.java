/*
 * Loads the TokenSecurity native library when the class initializes, and exposes its synchronized
 * token lookup.
 */
package com.mitano.shiboat.util;

import android.content.Context;

public class SecurityUtils {

    static {
        System.loadLibrary("TokenSecurity");
    }

    public static synchronized native String getToken(final Context context);

}
