/*
 * Holds one promotion option: an id, the text shown in the picker row, and a selected flag that
 * the picker adapter rewrites on every tap.
 */
package com.mitano.shiboat.ui.cart;

import java.io.Serializable;

public class PromotionItem implements Serializable {

    /**
     * Shared static instance for opting out, with id 0.
     */
    public static final PromotionItem NULL = new PromotionItem(0,"暂不参加促销",false);

    private int id;
    private String desc;
    private boolean selected;

    public PromotionItem(int id,String desc, boolean selected) {
        this.id = id;
        this.desc = desc;
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
