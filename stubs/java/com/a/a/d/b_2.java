package com.a.a.d;

/**
 * Stand-in for Gson's JsonToken under its obfuscated name com.a.a.d.b_2: the same constants, so
 * that com.a.a.d.a_2.f() can name whatever token comes next.
 */
public enum b_2 {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
