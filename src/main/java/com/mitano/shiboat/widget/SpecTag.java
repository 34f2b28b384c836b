package com.mitano.shiboat.widget;

/**
 * One value of a goods spec (a colour or a size) as a tag of SkuSpecView. A tag cannot be chosen
 * until some SKU is known to carry its value (setCanSelected).
 */
public class SpecTag {
    private String text;
    private String specValueId;
    private String imageUrl;
    /**
     * Independent of canSelected: nothing here stops a tag being selected while it cannot be
     * chosen.
     */
    private boolean selected;
    /**
     * False for a new tag until setCanSelected(true) is called.
     */
    private boolean canSelected;

    public SpecTag(int position, String text, String specValueId, String imageUrl) {
        this.text = text;
        this.specValueId = specValueId;
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getSpecValueId() {
        return specValueId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }
}
