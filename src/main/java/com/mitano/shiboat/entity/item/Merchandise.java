/*
 * Holds one product listing's fields as raw strings, including prices and discount. It adds two
 * derived lookups that turn country_id into an int and ask the AppController singleton for that
 * country's image or name. Only those two methods do work; every other accessor just stores or
 * returns a field.
 */
package com.mitano.shiboat.entity.item;

import com.mitano.shiboat.AppController;

import java.io.Serializable;

public class Merchandise implements Serializable {
    private String item_id;
    private String title;
    private String image_default_id;
    /**
     * price, mkt_price and discount are strings as received, so compare or add them only after
     * parsing.
     */
    private String price;
    private String country_id;
    private String url;
    private String discount;
    private String mkt_price;
    private String list_image;
    private String warehouse;

    public String getCountry_id() {
        return country_id;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImage_default_id() {
        return image_default_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getList_image() {
        return list_image;
    }

    public String getMkt_price() {
        return mkt_price;
    }

    /**
     * Parses country_id on every call. Integer.parseInt throws NumberFormatException when the id
     * is null, empty or not a decimal integer: "86" gives 86, but "86a" throws.
     */
    public String getNationalImage() {
        return AppController.getInstance().getNationalImage(Integer.parseInt(getCountry_id()));
    }

    /**
     * Uses the same parse as getNationalImage, so the same ids fail. The name is fetched from
     * AppController on each call and not cached.
     */
    public String getNationalName() {
        return AppController.getInstance().getNationalName(Integer.parseInt(getCountry_id()));
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImage_default_id(String image_default_id) {
        this.image_default_id = image_default_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setList_image(String list_image) {
        this.list_image = list_image;
    }

    public void setMkt_price(String mkt_price) {
        this.mkt_price = mkt_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
