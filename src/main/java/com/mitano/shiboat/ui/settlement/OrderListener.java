package com.mitano.shiboat.ui.settlement;

/**
 * Callbacks for taps on different parts of an order row, each given the tapped row's position.
 */
public interface OrderListener {
    void bodyClick(int position);
    void addressClick(int position);
    void smipleClick(int position);
    void publicSimpleClick(int position);
    void ticketClick(int position);
    void payClick(int position);
}
