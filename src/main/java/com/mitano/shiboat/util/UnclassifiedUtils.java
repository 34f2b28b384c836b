/*
 * Checks whether a service with the given fully qualified class name appears among the running
 * services that ActivityManager reports.
 */
package com.mitano.shiboat.util;

import android.app.ActivityManager;
import android.content.Context;

public class UnclassifiedUtils {
    private UnclassifiedUtils() {
        throw new UnsupportedOperationException("");
    }

    public static boolean isRunningService(String serviceName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 1000 entries and stops at the first exact class-name match; on newer
        // platform versions this list covers only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(1000)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
