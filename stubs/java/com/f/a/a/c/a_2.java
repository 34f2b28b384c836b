package com.f.a.a.c;

import android.os.Handler;
import android.os.Looper;

import com.mitano.shiboat.AppController;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' RequestCall (obfuscated; the app only reaches it through the
 * builder's a()), written from the app's callers. It sends the request on the app's shared
 * client (AppController.okHttpClient, or a client of its own while that is not set) and drives
 * the callback: onBefore, then parseNetworkResponse on OkHttp's thread, then onResponse or
 * onError, then onAfter, all but the parsing on the main thread.
 */
public class a_2 {

    private static final int ID = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient ownClient;

    private final Request request;

    public a_2(Request request) {
        this.request = request;
    }

    /** execute(Callback) */
    public <T> void b(final com.f.a.a.b.a_2<T> callback) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        client().newCall(request).enqueue(new Callback() {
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

    private static void fail(final com.f.a.a.b.a_2<?> callback, final Call call, final Exception error) {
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
