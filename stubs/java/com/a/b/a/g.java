package com.a.b.a;

import com.google.i18n.phonenumbers.NumberParseException;

/**
 * Stand-in for libphonenumber's NumberParseException under its obfuscated name com.a.b.a.g,
 * written from the app's callers; it is a NumberParseException, so either name catches it.
 */
public class g extends NumberParseException {

    g(NumberParseException cause) {
        super(cause.getErrorType(), cause.getMessage());
        initCause(cause);
    }
}
