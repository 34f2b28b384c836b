package com.mitano.shiboat.constant;

import com.mitano.shiboat.BuildConfig;

/**
 * Fixed server addresses. brandWeb and nationalWeb are page bases that get an id appended.
 */
public final class URLConfig {
    /**
     * Fixed at build time from BuildConfig.SHOP_URL, unlike ChatRobot.
     */
    public static final String domain = BuildConfig.SHOP_URL + "/index.php/api";
    /**
     * Both bases end in "=", so the id is appended as is: brandWeb + 12 ends in "brand_id=12".
     */
    public static final String brandWeb = "http://store.example/wap/list.html?brand_id=";
    public static final String nationalWeb = "http://mall.store.example/wap/list.html?country_id=";
    /**
     * Read once when the class loads; the shop.server system property replaces the default host,
     * and "/openapi/api" is always appended.
     */
    public static final String ChatRobot = System.getProperty("shop.server", "http://robot.example") + "/openapi/api";

    private URLConfig() {
    }
}
