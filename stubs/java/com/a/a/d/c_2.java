package com.a.a.d;

import com.google.gson.stream.JsonWriter;

/**
 * Stand-in for Gson's JsonWriter under its obfuscated name com.a.a.d.c_2, written from the app's
 * callers (they only pass it on); holds the com.google.gson.stream.JsonWriter it stands for.
 */
public class c_2 {

    private final JsonWriter writer;

    public c_2(JsonWriter writer) {
        this.writer = writer;
    }

    public JsonWriter writer() {
        return writer;
    }
}
