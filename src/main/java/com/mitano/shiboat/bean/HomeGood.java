package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.io.Serializable;

public class HomeGood implements Serializable {
    @c_2(a = "country_id")
    private int countryId;

    @c_2(a = "country")
    private String country;

    /**
     * This field names both "item_id" and "id" as keys.
     */
    @c_2(a = "item_id", b = "id")
    private int id;

    @c_2(a = "list_image")
    private String images;

    @c_2(a = "shop_id")
    private int shopId;

    @c_2(a = "title")
    private String title;

    @c_2(a = "price")
    private float price;

    /**
     * This key is camelCase, unlike the snake_case keys around it.
     */
    @c_2(a = "originalPrice")
    private float originalPrice;

    /**
     * This field names both "image_default_id" and "imageUrl" as keys.
     */
    @c_2(a = "image_default_id", b = "imageUrl")
    private String defaultImage;

    @c_2(a = "url")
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
     * shopId has a getter but no setter, so only the annotated mapping or reflection sets it.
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
