package com.a.a.c;

import com.google.gson.reflect.TypeToken;

/**
 * Stand-in for Gson's TypeToken under its obfuscated name com.a.a.c.a_2, written from the app's
 * callers; hands on to com.google.gson.reflect.TypeToken.
 */
public class a_2<T> {

    private final TypeToken<T> token;

    public a_2(TypeToken<T> token) {
        this.token = token;
    }

    public Class<? super T> getRawType() {
        return token.getRawType();
    }

    public TypeToken<T> token() {
        return token;
    }
}
