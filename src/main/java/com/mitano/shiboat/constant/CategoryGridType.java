package com.mitano.shiboat.constant;

/**
 * Kind of a row in the right pane of the category tab. raw is the RecyclerView view type returned
 * by CategoryRightAdapter.getItemViewType, so every constant needs its own value.
 */
public enum CategoryGridType {
    /**
     * Values run 1 to 3; a new kind needs an unused value, or two rows share a view type.
     */
    Top(1), Title(2), Grid(3);

    public final int raw;

    CategoryGridType(int raw) {
        this.raw = raw;
    }
}
