package com.welneto.core.base.util;

/**
 * Stand-in for the welneto core string utilities (not served by any registry), written from the
 * callers.
 */
public class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
