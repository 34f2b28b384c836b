/*
 * Reads the favourites response: the goods array becomes a list of Goods, each with item id,
 * title, price and picture.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's favourite goods (user.new.itemcollect.list).
 */
public class ItemCollectListResult {
    /**
     * This is null when the response has no goods key, because Gson leaves absent fields
     * untouched.
     */
    @SerializedName("goods")
    private List<Goods> goodses;

    public List<Goods> getGoodses() {
        return goodses;
    }

    public static class Goods {
        @SerializedName("item_id")
        private int id;

        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private float price;

        /**
         * The picture is read from image_default_id and is exposed through getImageUrl.
         */
        @SerializedName("image_default_id")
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
