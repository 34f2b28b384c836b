/*
 * Constants for the update check: log tag, two check-type codes, update JSON address and its field
 * keys.
 */
package com.mitano.shiboat.ui.update;

public class Constants {

    public static final String TAG = "UpdateChecker";

    public static final int TYPE_DIALOG = 1;

    public static final int TYPE_NOTIFICATION = 2;
    /**
     * Host comes from system property shop.server, else the default; read once at class load.
     */
    public static final String UPDATE_URL = System.getProperty("shop.server", "https://updates.example") + "/android/update.json";

    public static final String APK_VERSION_CODE = "versionCode";

    public static final String APK_VERSION_NAME = "versionName";

    public static final String APK_UPDATE_CONTENT = "updateMessage";

    public static final String APK_DOWNLOAD_URL = "url";

    public static final String APK_MD5 = "MD5";
}
