package a;

import okhttp3.Call;

/**
 * Stand-in for OkHttp's Call under its obfuscated name a.e, written from the app's callers (they
 * only receive it in onError); holds the okhttp3.Call it stands for.
 */
public class e {

    private final Call call;

    public e(Call call) {
        this.call = call;
    }

    public Call call() {
        return call;
    }
}
