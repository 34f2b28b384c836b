package a;

import okhttp3.Response;

/**
 * Stand-in for OkHttp's Response under its obfuscated name a.ab, written from the app's callers;
 * hands on to okhttp3.Response.
 */
public class ab {

    private final Response response;

    public ab(Response response) {
        this.response = response;
    }

    /** body() */
    public ac f() {
        return new ac(response.body());
    }
}
