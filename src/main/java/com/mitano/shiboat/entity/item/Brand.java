/*
 * Holds a brand's id, logo and name as three strings with plain accessors. All three start as null
 * and nothing checks them.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class Brand implements Serializable {
    /**
     * The id is kept as a String, so compare ids with equals, not ==.
     */
    private String brand_id;
    private String brand_logo;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
