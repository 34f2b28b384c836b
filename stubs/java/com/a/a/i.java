package com.a.a;

import com.google.gson.JsonArray;

/**
 * Stand-in for Gson's JsonArray under its obfuscated name com.a.a.i, written from the app's
 * callers; hands on to com.google.gson.JsonArray.
 */
public final class i extends l {

    i(JsonArray array) {
        super(array);
    }
}
