/*
 * Holds one sale listing as a serializable bean of thirteen fields: prices, discount, activity
 * data, item id and image, title, url, warehouse, country id and an end time. Every value except
 * end_time is a String, so any arithmetic or comparison on prices needs parsing by the caller.
 * Accessors store and return values without checks, and all getters are grouped before the
 * setters.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class SaleEntity implements Serializable {
    /**
     * price, mkt_price, activity_price and discount are separate strings; none is computed from
     * the others, so they can disagree.
     */
    private String price;
    private String mkt_price;
    private String discount;
    private String activity_id;
    private String item_id;
    private String item_default_image;
    private String title;
    private String url;
    private String warehouse;
    private String country_id;
    /**
     * The only numeric field; it starts at 0, and this class fixes no unit or time zone for it.
     */
    private long end_time;
    private String activity_tag;
    private String activity_price;

    /**
     * Each getter returns the stored String as is, null if never set, with no empty-string
     * substitution.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public String getActivity_tag() {
        return activity_tag;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getDiscount() {
        return discount;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getItem_default_image() {
        return item_default_image;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getMkt_price() {
        return mkt_price;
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

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public void setActivity_tag(String activity_tag) {
        this.activity_tag = activity_tag;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setItem_default_image(String item_default_image) {
        this.item_default_image = item_default_image;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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
