/*
 * Callback for get and use actions, each identified by an int position.
 */
package com.mitano.shiboat.listener;

public interface CouponListener {
    void go_get(int position);

    void go_use(int position);
}
