package com.mitano.shiboat.constant;

/**
 * How a goods list is shown: one goods per row, or a grid of cells.
 */
public enum GoodsViewType {
    /**
     * These constants carry no raw value, so they are not RecyclerView view types.
     */
    List, Grid
}
