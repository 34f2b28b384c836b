package a;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for OkHttp's OkHttpClient under its obfuscated name a.w, written from the app's
 * callers; hands on to okhttp3.OkHttpClient of the served okhttp 3.14.9. It is a Call.Factory, so
 * the request and image stand-ins can make their calls on the same client.
 */
public class w implements Call.Factory {

    private final OkHttpClient client;

    w(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Stand-in for OkHttpClient.Builder (obfuscated a.w.a_2); hands on to okhttp3's builder.
     */
    public static class a_2 {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor */
        public a_2 a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** cookieJar */
        public a_2 a(CookieJar cookieJar) {
            builder.cookieJar(cookieJar);
            return this;
        }

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public w a() {
            return new w(builder.build());
        }
    }
}
