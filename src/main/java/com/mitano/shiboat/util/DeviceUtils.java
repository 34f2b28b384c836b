/*
 * Static lookups of device identity and external storage: the Wi-Fi MAC address, the model and
 * manufacturer strings, whether the SD card is mounted, and its root path.
 */
package com.mitano.shiboat.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DeviceUtils {

    /**
     * Throwing here blocks instances even through reflection; every member is static.
     */
    private DeviceUtils() {
        throw new UnsupportedOperationException("");
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        // A null MAC becomes an empty string; otherwise the colons are removed, so "aa:bb:cc"
        // becomes "aabbcc".
        macAddress = macAddress == null ? "" : macAddress.replace(":", "");
        return macAddress;
    }

    public static String getModel() {
        String model = android.os.Build.MODEL;
        // The pattern \\s* removes every whitespace run, so "A B 1" becomes "AB1"; a null model
        // becomes "".
        model = model == null ? "" : model.trim().replaceAll("\\s*", "");
        return model;
    }

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardPath() {
        // The path ends with a separator, so callers can append file names directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
