package com.mitano.shiboat.util;

import com.a.b.a.g;
import com.a.b.a.h;
import com.a.b.a.j;

public class PhoneNumberUtils {
    /**
     * Created once when the class loads and shared by all calls.
     */
    private static h phoneUtil = h.a();

    public static boolean isValidCNPhoneNumber(String phoneNumber) {
        boolean valid = false;
        try {
            // A thrown g is swallowed, so unparsable input counts as invalid.
            valid = isValidCNPhoneNumber(parseCNPhoneNumber(phoneNumber));
        } catch (g e) {
        }

        return valid;
    }

    public static j.a_2 parseCNPhoneNumber(String phoneNumber) throws g {
        // Parsing always uses the fixed region "CN".
        return phoneUtil.a(phoneNumber, "CN");
    }

    public static boolean isValidCNPhoneNumber(j.a_2 phoneNumber) {
        return phoneUtil.b(phoneNumber);
    }
}
