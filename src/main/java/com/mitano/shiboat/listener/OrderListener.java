/*
 * Callback for order form interactions, most of them identified by an int position.
 */
package com.mitano.shiboat.listener;

public interface OrderListener {
    void addressClick(int position);

    void bodyClick(int position);

    void chooseClick(int position);

    void payClick(int position);

    void ticketClick(int position);

    void smipleClick(int position, boolean check);

    void publicSimpleClick(int position, boolean check);

    void cardClick(int position, boolean check);

    void sendClick(int position);

    /**
     * Only this method takes no position, just the new checked state.
     */
    void agreeClick(boolean check);
}
