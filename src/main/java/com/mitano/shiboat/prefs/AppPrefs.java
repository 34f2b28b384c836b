/*
 * Wraps one SharedPreferences long per flow behind static getters and setters. Every getter and
 * setter goes through readTime or writeTime, using the application context from AppController, so
 * they can be called without an activity. Each flow has its own key, so sending a code in one flow
 * does not restart the cooldown of another.
 */
package com.mitano.shiboat.prefs;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.util.SharedPreferencesUtil;

/**
 * App-wide times kept in SharedPreferences: when an SMS verify code was last sent in each flow
 * (the 120 s resend cooldown is measured from it) and when the user last rejected an update.
 * 0 means never.
 */
public class AppPrefs {

    /**
     * These key strings are what is stored on the device. Renaming one makes the times saved under
     * the old key read as 0.
     */
    public final static String LAST_SMS_REGISTER_VERIFY_TIME = "last_sms_register_verify_time";
    public final static String LAST_SMS_RETRIEVE_PASSWORD_VERIFY_TIME = "last_sms_retrieve_password_verify_time";
    public final static String LAST_SMS_BIND_PHONE_VERIFY_TIME = "last_sms_bind_phone_verify_time";
    public final static String LAST_REJECT_UPDATE_TIME = "last_reject_update_time";

    private static long readTime(String key) {
        // A key that was never written reads as 0 through the default passed here.
        return SharedPreferencesUtil.readLong(AppController.getContext(), key, 0);
    }

    private static void writeTime(String key, long time) {
        // Stores the value as given. Nothing checks that it is a time or that it is later than the
        // one stored before.
        SharedPreferencesUtil.writeLong(AppController.getContext(), key, time);
    }

    public static long getLastSMSRegisterVerifyTime() {
        return readTime(LAST_SMS_REGISTER_VERIFY_TIME);
    }

    public static void setLastSMSRegisterVerifyTime(long time) {
        writeTime(LAST_SMS_REGISTER_VERIFY_TIME, time);
    }

    public static long getLastSMSRetrievePasswordVerifyTime() {
        return readTime(LAST_SMS_RETRIEVE_PASSWORD_VERIFY_TIME);
    }

    public static void setLastSMSRetrievePasswordVerifyTime(long time) {
        writeTime(LAST_SMS_RETRIEVE_PASSWORD_VERIFY_TIME, time);
    }

    public static long getLastSMSBindPhoneVerifyTime() {
        return readTime(LAST_SMS_BIND_PHONE_VERIFY_TIME);
    }

    public static void setLastSMSBindPhoneVerifyTime(long time) {
        writeTime(LAST_SMS_BIND_PHONE_VERIFY_TIME, time);
    }

    public static long getLastRejectUpdateTime() {
        return readTime(LAST_REJECT_UPDATE_TIME);
    }

    public static void setLastRejectUpdateTime(long time) {
        writeTime(LAST_REJECT_UPDATE_TIME, time);
    }
}
