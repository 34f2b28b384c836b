package com.mitano.shiboat.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app. init runs once from AppController and sets APP_DBG from the
 * debuggable flag of the installed package.
 */
public class AppUtils {

    /**
     * Stays false until init runs, so code reading it earlier sees a non-debug build.
     */
    public static boolean APP_DBG = false;

    public static void init(Context context) {
        APP_DBG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Version of the installed package; an unknown package gives empty values.
     */
    public static AppInfo getAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Only versionName is copied. It stays "" when the lookup fails, and can be null when
            // the manifest sets none.
            appInfo.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    public static class AppInfo {
        private String versionName = "";

        public String getVersionName() {
            return versionName;
        }
    }
}
