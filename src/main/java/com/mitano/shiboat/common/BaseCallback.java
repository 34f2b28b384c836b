/*
 * Subclasses fix the answer type by overriding parseResult, while the status check stays here for
 * all of them; the nested classes cover the shapes the services use: a number or a boolean under
 * data, nothing at all, or the whole result object.
 */
package com.mitano.shiboat.common;

import okhttp3.Response;

import com.zhy.http.okhttp.callback.Callback;
import com.google.gson.JsonObject;

/**
 * Common callback of the request services. It reads the body as a JSON object and checks the
 * "result" object in it: a "status" other than "success" becomes an exception with the server's
 * "message", which reaches onError. Otherwise the "result" object goes to parseResult, whose
 * answer reaches onResponse.
 */
public abstract class BaseCallback<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read as a string here, so it can be consumed only this once per response.
        JsonObject root = JsonUtils.parseBeanFromJson(response.body().string());

        // A response without a "result" member, or without a status in it, is reported as a busy
        // service, as the callbacks that read the body themselves do.
        if (!root.has("result")) {
            throw new RuntimeException("服务忙");
        }
        JsonObject result = root.get("result").getAsJsonObject();
        if (!result.has("status")) {
            throw new RuntimeException("服务忙");
        }
        // Example: a body whose result is status fail with message x throws, and the caller's
        // onError then sees e.getMessage() equal to x.
        if (!"success".equals(result.get("status").getAsString())) {
            throw new RuntimeException(result.get("message").getAsString());
        }
        return parseResult(result, id);
    }

    /**
     * Turns the "result" object of a successful response into the answer. Callbacks that only
     * care about success keep this one, which answers null.
     */
    public T parseResult(JsonObject result, int errno) {
        // The errno argument is the request id handed to parseNetworkResponse, not a server code.
        return null;
    }

    /**
     * For requests whose answer is a number, sent under "data" (the user id of a login).
     */
    public static abstract class IntegerCallback extends BaseCallback<Integer> {
        @Override
        public Integer parseResult(JsonObject result, int errno) {
            // data is read as a string and then parsed, so data 42 and data "42" both give 42; a
            // value that is not a number throws NumberFormatException out of parseNetworkResponse.
            return Integer.valueOf(result.get("data").getAsString());
        }
    }

    /**
     * For requests whose answer is true or false, sent under "data".
     */
    public static abstract class BooleanCallback extends BaseCallback<Boolean> {
        @Override
        public Boolean parseResult(JsonObject result, int errno) {
            // Boolean.valueOf is true only for the text true in any letter case; "1", "yes" or
            // anything else gives false rather than an error.
            return Boolean.valueOf(result.get("data").getAsString());
        }
    }

    /**
     * For requests where only success counts; the answer is null.
     */
    public static abstract class VoidCallback extends BaseCallback<Object> {
    }

    /**
     * For requests whose answer is the "result" object itself, received as
     * com.google.gson.JsonObject.
     */
    public static abstract class JsonObjectCallback extends BaseCallback<JsonObject> {
        @Override
        public JsonObject parseResult(JsonObject result, int errno) {
            // Returns the object exactly as parsed, so the caller sees status and message next to
            // its data.
            return result;
        }

        /**
         * This empty default means subclasses need not implement onResponse when only onError,
         * onAfter or other side callbacks matter.
         */
        @Override
        public void onResponse(JsonObject response, int id) {
        }
    }
}
