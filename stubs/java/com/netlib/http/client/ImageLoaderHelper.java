package com.netlib.http.client;

import com.bumptech.glide.Glide;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the netlib image-loader helper (not served by any registry), written from the
 * app's callers: init hands the app's shared OkHttp client to the image loader (Glide), so images
 * are fetched with the same cookies and interceptor as the API requests.
 */
public class ImageLoaderHelper {

    public static void init(OkHttpClient client) {
        Glide.setClient(client);
    }
}
