package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Stand-in for OkHttpUtils (not served by Maven Central), written from the app's callers: the
 * entry to the form request builder. Requests go out on okhttp 3.14.9 (see RequestCall).
 */
public class OkHttpUtils {

    /** The parameters go in a form-encoded POST body. */
    public static PostFormBuilder post() {
        return new PostFormBuilder(true);
    }

    /** The same builder; the parameters go in the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
