package com.bumptech.glide;

import java.io.File;

/**
 * Stand-in for Glide's RequestManager (the app never names it; it is what Glide.with returns),
 * written from the app's callers: starts a load of a URL or file path (String), a drawable
 * resource (Integer) or a File.
 */
public class RequestManager {

    RequestManager() {
    }

    public DrawableRequestBuilder load(String url) {
        return new DrawableRequestBuilder(url);
    }

    public DrawableRequestBuilder load(Integer resourceId) {
        return new DrawableRequestBuilder(resourceId);
    }

    public DrawableRequestBuilder load(File file) {
        return new DrawableRequestBuilder(file);
    }
}
