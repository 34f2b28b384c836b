package com.f.a.a.b;

import a.e;
import a.z;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' Callback (obfuscated com.f.a.a.b.a_2), written from the app's
 * callers. parseNetworkResponse runs on OkHttp's thread; the others are called on the main
 * thread. The app overrides onBefore and onError with the obfuscated (a.z, a.e) and the real
 * (okhttp3) parameter types: the obfuscated ones are called and hand on to the real ones.
 */
public abstract class a_2<T> {

    public void onBefore(z request, int id) {
        onBefore(request.request(), id);
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void onError(e call, Exception e, int id) {
        onError(call.call(), e, id);
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(T response, int id) {
    }
}
