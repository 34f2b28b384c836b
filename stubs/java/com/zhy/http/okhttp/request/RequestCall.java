package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.mitano.shiboat.AppController;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' RequestCall (the app only reaches it through the builder's
 * build()), written from the app's callers. It sends the request on the app's shared
 * client (AppController.okHttpClient, or a client of its own while that is not set) and drives
 * the callback: onBefore, then parseNetworkResponse on OkHttp's thread, then onResponse or
 * onError, then onAfter, all but the parsing on the main thread.
 */
public class RequestCall {

    private static final int ID = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient ownClient;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                // A null callback throws here, while OkHttpUtils substitutes a default callback
                // that does nothing.
                callback.onBefore(request, ID);
            }
        });
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                fail(callback, call, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        }
                    });
                } catch (Exception error) {
                    fail(callback, call, error);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final Callback<?> callback, final Call call, final Exception error) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, error, ID);
                callback.onAfter(ID);
            }
        });
    }

    private static synchronized Call.Factory client() {
        if (AppController.okHttpClient != null) {
            return AppController.okHttpClient;
        }
        if (ownClient == null) {
            ownClient = new OkHttpClient();
        }
        return ownClient;
    }

    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
