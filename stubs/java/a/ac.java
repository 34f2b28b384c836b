package a;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkHttp's ResponseBody (obfuscated; the app only reaches it through a.ab.f()),
 * written from the app's callers; hands on to okhttp3.ResponseBody.
 */
public class ac {

    private final ResponseBody body;

    ac(ResponseBody body) {
        this.body = body;
    }

    /**
     * string(). The callers declare no IOException, so a failed read comes out unchecked.
     */
    public String e() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
