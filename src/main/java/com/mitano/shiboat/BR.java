/*
 * Integer ids for bindable properties, with _all at 0.
 */
package com.mitano.shiboat;

public class BR {
    public static final int _all = 0;
    public static final int coupon = 1;
    public static final int model = 2;
}
