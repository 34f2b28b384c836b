/*
 * Callback for order actions such as pay, cancel, delete and assess, each identified by an int
 * position.
 */
package com.mitano.shiboat.listener;

public interface OrderClickListener {
    void edit(int position);

    void cencel(int position);

    void sure(int position);

    void delete(int position);

    void getInfo(int position);

    void look(int position);

    void pay(int position);

    void assess(int position);
}
