package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide under its obfuscated name e_2, written from the app's callers; the same
 * loader as Glide.
 */
public class e_2 {

    /** with(Context) */
    public static RequestManager b(Context context) {
        return Glide.with(context);
    }
}
