/*
 * Callback that reports an amount, price, freight and discount together.
 */
package com.mitano.shiboat.listener;

public interface OnSumChange {
    void sumPrice(int amount, float price, float freight, float discount);
}
