package com.a.a;

import com.google.gson.JsonElement;

/**
 * Stand-in for Gson's JsonElement under its obfuscated name com.a.a.l, written from the app's
 * callers; wraps a com.google.gson.JsonElement of the served Gson and hands on to it. As in
 * Gson, o (object) and i (array) are kinds of it.
 */
public class l {

    final JsonElement element;

    l(JsonElement element) {
        this.element = element;
    }

    /** The wrapper of the element's kind; null for null. */
    static l wrap(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new o(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new i(element.getAsJsonArray());
        }
        return new l(element);
    }

    /** getAsString() */
    public String c() {
        return element.getAsString();
    }

    /** getAsJsonObject() */
    public o m() {
        return new o(element.getAsJsonObject());
    }

    /** The element as JSON text. */
    @Override
    public String toString() {
        return element.toString();
    }
}
