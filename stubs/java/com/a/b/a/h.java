package com.a.b.a;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Stand-in for libphonenumber's PhoneNumberUtil under its obfuscated name com.a.b.a.h, written
 * from the app's callers; hands on to PhoneNumberUtil of the served libphonenumber 9.0.43.
 */
public class h {

    private static final h instance = new h();

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    /** getInstance() */
    public static h a() {
        return instance;
    }

    /** parse(number, defaultRegion) */
    public j.a_2 a(String number, String defaultRegion) throws g {
        j.a_2 phoneNumber = new j.a_2();
        try {
            util.parse(number, defaultRegion, phoneNumber);
        } catch (NumberParseException e) {
            throw new g(e);
        }
        return phoneNumber;
    }

    /** isValidNumber(PhoneNumber) */
    public boolean b(j.a_2 phoneNumber) {
        return util.isValidNumber(phoneNumber);
    }
}
