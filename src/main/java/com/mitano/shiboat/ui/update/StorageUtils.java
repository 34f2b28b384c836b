package com.mitano.shiboat.ui.update;

import android.content.Context;
import com.mitano.shiboat.util.DeviceUtils;

import java.io.File;

/**
 * Where the update APK is downloaded: the app's cache directory on external storage when that is
 * mounted (so the package installer can read the file), otherwise the internal cache directory.
 */
public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        File cacheDir = null;
        if (DeviceUtils.isSDCardEnable()) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even with the card mounted, so the internal cache is
        // the fallback.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
