package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

/**
 * The user's favourite goods (user.new.itemcollect.list).
 */
public class ItemCollectListResult {
    @c_2(a = "goods")
    private List<Goods> goodses;

    /**
     * Null while the list was never filled.
     */
    public List<Goods> getGoodses() {
        return goodses;
    }

    public static class Goods {
        @c_2(a = "item_id")
        private int id;

        @c_2(a = "title")
        private String title;

        /**
         * A float, so decimal prices are not exact: 0.1 is held as about 0.100000001, which shows
         * if printed without rounding.
         */
        @c_2(a = "price")
        private float price;

        @c_2(a = "image_default_id")
        private String imageUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public float getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
