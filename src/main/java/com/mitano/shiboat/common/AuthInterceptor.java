package com.mitano.shiboat.common;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the shared OkHttp client. The API requests carry the user in their own
 * parameters (user_id) and are not signed (only the uploader and the legacy Volley calls sign,
 * each for itself), and the cookies come from the client's cookie jar, so each request is passed
 * on as it is.
 */
public class AuthInterceptor implements Interceptor {

    /**
     * The context argument is neither stored nor used.
     */
    public AuthInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This is the shared client's only hook, so a header or signature added here would apply
        // to every request.
        return chain.proceed(chain.request());
    }
}
