package com.netlib.http.client;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.mitano.shiboat.AppController;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the netlib image-loader helper (not served by any registry), written from the
 * app's callers: init hands the app's shared OkHttp client to the image loader (Glide, through its
 * OkHttp 3 integration), so images are fetched with the same cookies and interceptor as the API
 * requests.
 */
public class ImageLoaderHelper {

    public static void init(OkHttpClient client) {
        Glide.get(AppController.getInstance()).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
