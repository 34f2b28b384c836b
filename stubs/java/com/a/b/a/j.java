package com.a.b.a;

import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Stand-in for libphonenumber's Phonenumber under its obfuscated name com.a.b.a.j, written from
 * the app's callers.
 */
public class j {

    /**
     * Phonenumber.PhoneNumber under its obfuscated name; it is a PhoneNumber of the served
     * libphonenumber.
     */
    public static class a_2 extends Phonenumber.PhoneNumber {

        /** getNationalNumber() */
        public long b() {
            return getNationalNumber();
        }
    }
}
