package com.a.a;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for Gson's JsonObject under its obfuscated name com.a.a.o, written from the app's
 * callers; hands on to com.google.gson.JsonObject.
 */
public final class o extends l {

    o(JsonObject object) {
        super(object);
    }

    private JsonObject object() {
        return (JsonObject) element;
    }

    /** has(String) */
    public boolean a(String member) {
        return object().has(member);
    }

    /** get(String) */
    public l b(String member) {
        return wrap(object().get(member));
    }

    /** getAsJsonArray(String) */
    public i c(String member) {
        JsonArray array = object().getAsJsonArray(member);
        return array == null ? null : new i(array);
    }

    /** getAsJsonObject(String) */
    public o d(String member) {
        JsonObject object = object().getAsJsonObject(member);
        return object == null ? null : new o(object);
    }
}
