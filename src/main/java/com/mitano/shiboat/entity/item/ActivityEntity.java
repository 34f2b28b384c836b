package com.mitano.shiboat.entity.item;

/**
 * A shop activity banner shown from a local drawable.
 */
public class ActivityEntity {
    /**
     * A boxed Integer, so null means no drawable was set.
     */
    private Integer resId;

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }
}
