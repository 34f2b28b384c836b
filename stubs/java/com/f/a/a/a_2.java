package com.f.a.a;

/**
 * Stand-in for OkHttpUtils (obfuscated com.f.a.a.a_2), written from the app's callers: the entry
 * to the form request builder. Requests go out on okhttp 3.14.9 (see com.f.a.a.c.a_2).
 */
public class a_2 {

    /** post(): the parameters go in a form-encoded POST body. */
    public static com.f.a.a.a.a_2 d() {
        return new com.f.a.a.a.a_2(true);
    }

    /** get(): the same builder, the parameters go in the query string. */
    public static com.f.a.a.a.a_2 e() {
        return new com.f.a.a.a.a_2(false);
    }
}
