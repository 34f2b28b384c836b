/*
 * Callback that passes a new total to whoever implements it.
 */
package com.mitano.shiboat.listener;

public interface OnEditChange {
    void editSum(int sum);
}
