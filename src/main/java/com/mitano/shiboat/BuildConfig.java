package com.mitano.shiboat;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mitano.shiboat";
    public static final String BASE_URL = System.getProperty("shop.server", "https://store.example");
    public static final String SHOP_URL = System.getProperty("shop.server", "http://shop.example");
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "tencent";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.27";
}
