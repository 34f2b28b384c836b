/*
 * Holds one goods entry parsed by Gson from JSON, and the class is Serializable. Two fields accept
 * alternate keys, so the same class can read feeds that name the id or the image differently.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeGood implements Serializable {
    @SerializedName("country_id")
    private int countryId;

    @SerializedName("country")
    private String country;

    /**
     * Reading accepts either item_id or id for this field, while Gson always writes it as item_id.
     */
    @SerializedName(value = "item_id", alternate = "id")
    private int id;

    @SerializedName("list_image")
    private String images;

    @SerializedName("shop_id")
    private int shopId;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private float price;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so the JSON must spell it
     * originalPrice.
     */
    @SerializedName("originalPrice")
    private float originalPrice;

    /**
     * Filled from image_default_id or imageUrl, and written out as image_default_id.
     */
    @SerializedName(value = "image_default_id", alternate = "imageUrl")
    private String defaultImage;

    @SerializedName("url")
    private String url;

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPrice() {
        return price;
    }

    /**
     * shopId has a getter but no setter, so it gets a value only through deserialization and
     * otherwise stays 0.
     */
    public int getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCountry(String mCountry) {
        country = mCountry;
    }

    public void setCountryId(int mCountryId) {
        countryId = mCountryId;
    }

    public void setDefaultImage(String mDefaultImage) {
        defaultImage = mDefaultImage;
    }

    public void setId(int mId) {
        id = mId;
    }

    public void setImages(String mImages) {
        images = mImages;
    }

    public void setOriginalPrice(float mOriginalPrice) {
        originalPrice = mOriginalPrice;
    }

    public void setPrice(float mPrice) {
        price = mPrice;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    public void setUrl(String mUrl) {
        url = mUrl;
    }
}
