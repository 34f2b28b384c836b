/*
 * Callback for an item click and a checked-state change at a position.
 */
package com.mitano.shiboat.listener;

public interface OnItemClick {
    void onClick(int position);

    void onCheck(int position, boolean check);
}
