package com.a.a;

import java.io.IOException;

/**
 * Stand-in for Gson's TypeAdapter under its obfuscated name com.a.a.w, written from the app's
 * callers. The Gson stand-in com.a.a.f runs it inside the served Gson.
 */
public abstract class w<T> {

    public abstract T read(com.a.a.d.a_2 in) throws IOException;

    public abstract void write(com.a.a.d.c_2 out, T value) throws IOException;
}
