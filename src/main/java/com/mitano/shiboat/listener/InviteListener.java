/*
 * Callback for layout and info clicks, each identified by an int position.
 */
package com.mitano.shiboat.listener;

public interface InviteListener {
    void layoutClick(int position);

    void infoClick(int position);
}
