package com.a.a.d;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Gson's JsonReader under its obfuscated name com.a.a.d.a_2, written from the app's
 * callers; hands on to com.google.gson.stream.JsonReader.
 */
public class a_2 {

    private final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    /** peek() */
    public b_2 f() throws IOException {
        return b_2.valueOf(reader.peek().name());
    }

    /** skipValue() */
    public void n() throws IOException {
        reader.skipValue();
    }

    public JsonReader reader() {
        return reader;
    }
}
