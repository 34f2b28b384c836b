package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for Glide 3, written from the app's callers, which use it under real and obfuscated
 * member names (a(Activity), b(Context); e_2 is Glide under its obfuscated class name). It loads
 * images itself: see DrawableRequestBuilder. URLs are fetched on the OkHttp client that
 * setClient names (com.netlib.http.client.ImageLoaderHelper.init gives it the app's shared one),
 * or on a client of its own while none is set.
 */
public class Glide {

    private static Call.Factory client;

    /**
     * The context is ignored, so loads follow no lifecycle, unlike Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    /** with(Activity) */
    public static RequestManager a(Activity activity) {
        return new RequestManager();
    }

    /** with(Context) */
    public static RequestManager b(Context context) {
        return new RequestManager();
    }

    public static synchronized void setClient(Call.Factory okHttpClient) {
        client = okHttpClient;
    }

    static synchronized Call.Factory client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
