/*
 * Maps a JSON object through Gson: a bg_color string plus nested index and special objects. Each
 * nested object carries a single image string read from its own link key.
 */
package com.mitano.shiboat.entity.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Field names map to keys through the @SerializedName annotation, so renaming a Java field leaves its key
 * unchanged.
 */
public class GetCoupon implements Serializable{
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * If the index key is missing from the JSON, Gson leaves this field null, so getIndex can
     * return null.
     */
    @SerializedName("index")
    private Index index;
    @SerializedName("special")
    private Special special;

    public String getBgColor() {
        return bgColor;
    }

    public Index getIndex() {
        return index;
    }

    public Special getSpecial() {
        return special;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public void setSpecial(Special special) {
        this.special = special;
    }

    public static class Special {
        /**
         * The Java field is img but Gson reads it from the key link, so {"link": "x"} makes
         * getImg() return "x".
         */
        @SerializedName("link")
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Has the same shape as Special, and its img field is likewise filled from the link key.
     */
    public static class Index {
        @SerializedName("link")
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
