package com.mitano.shiboat.host;

import android.content.Context;

import com.mitano.shiboat.util.SecurityUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setting (robolectric.properties): the app's native library libTokenSecurity is not part of the
 * sources and can't be loaded on the JVM, so here it is absent: no library is loaded and no token is
 * given, which the app's own code answers as it does on a device without a token.
 */
@Implements(SecurityUtils.class)
public class NoTokenLibrary {
    /**
     * Replaces SecurityUtils' static initializer with nothing, so no native library is loaded on
     * the JVM.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getToken(Context context) {
        return null;
    }
}
