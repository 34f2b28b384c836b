package com.a.a;

/**
 * Stand-in for Gson's TypeAdapterFactory under its obfuscated name com.a.a.x, written from the
 * app's callers: register one with the Gson stand-in com.a.a.f. Null means "not this type".
 */
public interface x {

    <T> w<T> create(f gson, com.a.a.c.a_2<T> type);
}
