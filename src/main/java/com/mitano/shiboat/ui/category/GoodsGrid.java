/*
 * Pairs one merchandise item with the layout it should use in GoodsAdapter. The GoodsGridType raw
 * values 1 and 2 are used directly as RecyclerView view types, so they must stay distinct from the
 * adapter's footer type.
 */
package com.mitano.shiboat.ui.category;

import com.mitano.shiboat.entity.item.Merchandise;

public class GoodsGrid {

    public enum GoodsGridType {
        LIST(1), GRID(2);

        public int raw;

        GoodsGridType(int raw) {
            this.raw = raw;
        }
    }

    private GoodsGridType type;

    private Merchandise merchandise;

    public Merchandise getMerchandise() {
        return merchandise;
    }

    public GoodsGridType getType() {
        return type;
    }

    public void setMerchandise(Merchandise merchandise) {
        this.merchandise = merchandise;
    }

    public void setType(GoodsGridType type) {
        this.type = type;
    }
}
