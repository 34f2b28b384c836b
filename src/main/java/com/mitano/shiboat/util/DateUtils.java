/*
 * Wraps System.currentTimeMillis, returning wall-clock epoch milliseconds.
 */
package com.mitano.shiboat.util;

public class DateUtils {

    public static long currentTimeMillis(){
        return System.currentTimeMillis();
    }
}
