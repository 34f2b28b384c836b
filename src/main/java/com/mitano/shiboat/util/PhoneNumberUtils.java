/*
 * Parses phone numbers with China ("CN") as the default region and checks their validity,
 * reporting unparseable strings as invalid.
 */
package com.mitano.shiboat.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtils {
    private static PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    public static boolean isValidCNPhoneNumber(String phoneNumber) {
        // Stays false when parsing throws.
        boolean valid = false;
        try {
            valid = isValidCNPhoneNumber(parseCNPhoneNumber(phoneNumber));
        } catch (NumberParseException e) {
        }

        return valid;
    }

    public static Phonenumber.PhoneNumber parseCNPhoneNumber(String phoneNumber) throws NumberParseException {
        // The CN region is applied only when the string lacks a leading + country code.
        return phoneUtil.parse(phoneNumber, "CN");
    }

    public static boolean isValidCNPhoneNumber(Phonenumber.PhoneNumber phoneNumber) {
        // Validity is judged for the parsed number's own country code.
        return phoneUtil.isValidNumber(phoneNumber);
    }
}
