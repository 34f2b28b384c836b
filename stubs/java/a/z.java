package a;

import okhttp3.Request;

/**
 * Stand-in for OkHttp's Request under its obfuscated name a.z, written from the app's callers
 * (they only receive it in onBefore); holds the okhttp3.Request it stands for.
 */
public class z {

    private final Request request;

    public z(Request request) {
        this.request = request;
    }

    public Request request() {
        return request;
    }
}
