/*
 * Holds four string fields (id_image, url, country_id, name) as a serializable bean with plain
 * setters and getters and no validation; each field is null until its setter is called.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class National implements Serializable {
    private String id_image;
    private String url;
    private String country_id;
    private String name;

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setId_image(String id_image) {
        this.id_image = id_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getId_image() {
        return id_image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
