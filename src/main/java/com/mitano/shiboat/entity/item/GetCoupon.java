package com.mitano.shiboat.entity.item;

import com.a.a.a.c_2;

import java.io.Serializable;

/**
 * Field names map to keys through the c_2 annotation, so renaming a Java field leaves its key
 * unchanged.
 */
public class GetCoupon implements Serializable{
    @c_2(a = "bg_color")
    private String bgColor;
    @c_2(a = "index")
    private Index index;
    @c_2(a = "special")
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
         * Key "link" goes into the field img; Index below uses the same mapping.
         */
        @c_2(a = "link")
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class Index {
        @c_2(a = "link")
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
