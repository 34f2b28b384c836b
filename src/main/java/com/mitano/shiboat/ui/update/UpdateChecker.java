/*
 * Starts an update check in one of two modes; both return early with a logged error on a null
 * context, and dialog mode also skips the check within two days of a stored rejection time.
 */
package com.mitano.shiboat.ui.update;

import android.content.Context;
import android.util.Log;

import com.mitano.shiboat.prefs.AppPrefs;
import com.mitano.shiboat.util.DateUtils;

public class UpdateChecker {

    public static void checkForDialog(Context context) {
        if (context == null) {
            Log.e(Constants.TAG, "The arg context is null");
            return;
        }

        long lastRejectUpdateTime = AppPrefs.getLastRejectUpdateTime();
        // 2*24*60*60*1000L is 172,800,000 ms (two days); a stored value of 0 always lets the check
        // run.
        if(lastRejectUpdateTime==0 || DateUtils.currentTimeMillis() - lastRejectUpdateTime > 2*24*60*60*1000L){
            new CheckUpdateTask(context, Constants.TYPE_DIALOG, true).execute();
        }
    }

    public static void checkForNotification(Context context) {
        if (context == null) {
            Log.e(Constants.TAG, "The arg context is null");
            return;
        }
        new CheckUpdateTask(context, Constants.TYPE_NOTIFICATION, false).execute();
    }

}
