package com.mitano.shiboat.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal cache (/data/data/<package>/cache).
 */
public class DataCleanManager {

    /**
     * Deletes everything inside the cache directory; the directory itself stays.
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Total size in bytes of the files under the cache directory.
     */
    public static long getInternalCacheSize(Context context) {
        return getFolderSize(context.getCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Contents go first, because File.delete fails on a non-empty directory.
                    deleteContents(child);
                }
                // Failures are ignored. Whatever stays still counts in getInternalCacheSize.
                child.delete();
            }
        }
    }
}
