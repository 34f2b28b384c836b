package com.welneto.core.base.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the welneto core device identity (not served by any registry), written from the
 * callers: two ids of the device, read from the platform.
 */
public class DeviceIdentity {

    /** The device's ANDROID_ID. */
    public static String getPrimaryId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** An id derived from the device's build (maker, model and build fingerprint). */
    public static String getSecondaryId(Context context) {
        String build = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }
}
