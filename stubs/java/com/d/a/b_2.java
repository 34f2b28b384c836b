package com.d.a;

import android.content.Context;

/**
 * Stand-in for the UMeng analytics agent (obfuscated name), written from the app's callers: an
 * analytics service that is not rebuilt, so it records and sends nothing.
 */
public class b_2 {

    /** Scenario type. */
    public enum a_2 {
        E_UM_NORMAL
    }

    /** Debug mode. */
    public static void b(boolean enabled) {
    }

    /** Another on/off option. */
    public static void a(boolean enabled) {
    }

    /** Scenario type for this app. */
    public static void a(Context context, a_2 type) {
    }
}
