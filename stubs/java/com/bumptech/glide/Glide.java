package com.bumptech.glide;

import android.content.Context;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for Glide 3, written from the app's callers. It loads images itself: see
 * DrawableRequestBuilder. URLs are fetched on the OkHttp client that setClient names
 * (com.netlib.http.client.ImageLoaderHelper.init gives it the app's shared one), or on a client
 * of its own while none is set.
 */
public class Glide {

    private static Call.Factory client;

    public static RequestManager with(Context context) {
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
