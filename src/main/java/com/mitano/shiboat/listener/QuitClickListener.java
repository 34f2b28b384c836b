/*
 * Callback for look, edit, info and again actions, each identified by an int position.
 */
package com.mitano.shiboat.listener;

public interface QuitClickListener {
    void look(int position);

    void edit(int position);

    void getInfo(int position);

    void again(int position);
}
