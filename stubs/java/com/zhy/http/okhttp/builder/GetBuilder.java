package com.zhy.http.okhttp.builder;

/**
 * Stand-in for OkHttpUtils' GET request builder, written from the app's callers: the form
 * builder with its parameters in the query string.
 */
public class GetBuilder extends PostFormBuilder {

    public GetBuilder() {
        super(false);
    }
}
