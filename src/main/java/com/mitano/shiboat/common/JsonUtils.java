/*
 * Every overload goes through one static Gson, so the promotion adapter factory applies wherever a
 * type it handles appears, and reading and writing use the same field names.
 */
package com.mitano.shiboat.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mitano.shiboat.bean.ShoppingCarResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON helpers of the request services: parse a response body, map JSON objects and arrays to
 * beans, and write beans as JSON. The Gson maps the beans' fields by their @SerializedName names and reads
 * the cart's promotions through ShoppingCarResult.PromotionAdapterFactory.
 */
public final class JsonUtils {

    /**
     * Gson instances are thread-safe, so this single static instance can serve every request
     * thread.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new ShoppingCarResult.PromotionAdapterFactory()).create();

    private JsonUtils() {
    }

    public static JsonObject parseBeanFromJson(String json) {
        return gson.fromJson(json, JsonObject.class);
    }

    public static <T> T parseBeanFromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseBeanFromJson(JsonObject json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Passing clazz alone would lose the element type to erasure; listOf builds List<clazz>
     * (List<LogInfo> for LogInfo.class, for example), so the elements become beans instead of
     * maps.
     */
    public static <T> List<T> parseBeanFromJson(JsonArray json, Class<T> clazz) {
        return gson.fromJson(json, listOf(clazz));
    }

    public static String bean2json(Object bean) {
        return gson.toJson(bean);
    }

    private static Type listOf(Class<?> clazz) {
        return TypeToken.getParameterized(List.class, clazz).getType();
    }
}
