package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' Callback, written from the app's callers. parseNetworkResponse runs on OkHttp's thread; the others are called on the main
 * thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * This has an empty body here, whereas in OkHttpUtils onError and onResponse are abstract.
     */
    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(T response, int id) {
    }
}
