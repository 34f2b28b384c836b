/*
 * Reads and writes typed values in one private SharedPreferences file named by INFO_NAME, and
 * clears groups of keys for login and welcome data. Writes go through an editor and apply(), which
 * updates the in-memory values at once and saves to disk in the background. Only read,
 * readBoolean, readInt, readLong and writeString check for a null context; the other methods use
 * it directly.
 */
package com.mitano.shiboat.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences存储
 */
public class SharedPreferencesUtil {
    /**
     * 存储名称
     */
    private static final String INFO_NAME = "com.mitano.shiboat_preferences";

    /**
     * 清除登录信息
     */
    public static void clearUserInfo(@NonNull Context context) {
        // Blanks the keys rather than removing them, so readString returns "" and read returns ""
        // rather than null; UserStatus.isLogin treats the blanks as logged out.
        Map<String, String> data = new HashMap<>();
        data.put("username", "");
        data.put("userId", "");
        // All values go through one editor, so both keys change in a single apply.
        write(context, data);
    }

    /**
     * 清除欢迎页信息
     */
    public static void clearWelcomeInfo(@NonNull Context context) {
        // Each call makes its own editor and apply, so the four keys are saved one at a time;
        // Duration is reset to 0 as an int.
        writeString(context, "ImageUrl", "");
        writeString(context, "Slogan", "");
        writeInt(context, "Duration", 0);
        writeString(context, "AndroidUrl", "");
    }

    /**
     * 读出
     */
    public static String read(Context context, String keyName) {
        String keyValue = null;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            // A missing key returns null here, unlike readString, which returns ""; a null context
            // also gives null.
            keyValue = sp.getString(keyName, null);
        }

        return keyValue;
    }

    /**
     * 读取默认为false
     */
    public static boolean readBoolean(Context context, String keyName) {
        return readBoolean(context, keyName, false);
    }

    public static boolean readBoolean(Context context, String keyName, boolean defaultValue) {
        boolean flag = false;

        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            flag = sp.getBoolean(keyName, defaultValue);
        }
        return flag;
    }

    public static int readInt(Context context, String keyName, int defaultValue) {
        // The default comes back both for a missing key and for a null context.
        int flag = defaultValue;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            flag = sp.getInt(keyName, defaultValue);
        }
        return flag;
    }

    public static long readLong(Context context, String keyName, long defaultValue) {
        long flag = defaultValue;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            flag = sp.getLong(keyName, defaultValue);
        }
        return flag;
    }


    public static String readString(Context context, String keyName) {
        // No null check on context here; a missing key gives "".
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        // If the key holds a non-string value, getString throws ClassCastException.
        return sp.getString(keyName, "");
    }

    public static void remove(Context context, String keyName) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(keyName);
        // apply() removes the key from memory at once, writes to disk asynchronously, and reports
        // no failure.
        editor.apply();
    }

    /**
     * 写入
     */
    public static void write(Context context, String keyName, String keyValue) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(keyName, keyValue);
        editor.apply();
    }

    /**
     * Stores every entry as a string in one batch; an empty map still calls apply, with no
     * changes.
     */
    public static void write(Context context, Map<String, String> data) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (String key : data.keySet()) {
            // A null value passed to putString removes that key when applied.
            editor.putString(key, data.get(key));
        }
        editor.apply();
    }

    /**
     * 写入boolean值
     */
    public static void writeBoolean(Context context, String keyName, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(keyName, flag);
        editor.apply();
    }

    public static void writeInt(Context context, String keyName, int flag) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(keyName, flag);
        editor.apply();
    }

    public static void writeLong(Context context, String keyName, long flag) {
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(keyName, flag);
        editor.apply();
    }

    public static void writeString(Context context, String keyName, String value) {
        // Does nothing when context is null, whereas write would throw.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(keyName, value);
            editor.apply();
        }

    }
}
