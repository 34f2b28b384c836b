/*
 * Holds one country record that Gson fills from JSON, with each field bound to the snake_case key
 * in its annotation, and the class is Serializable so it can pass through Java serialization.
 * Apart from the plain getters and setters, one method derives a value: the national image path is
 * built from two stored strings, so both must be set before that path is read.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    // country_id	国家id
    @SerializedName("country_id")
    private int id;

    // name	国家名称
    @SerializedName("name")
    private String name;

    // english_name	国家英文名
    @SerializedName("english_name")
    private String englishName;

    // id_image	国家图片名称
    @SerializedName("id_image")
    private String idImage;

    // list_page_image	列表页图片
    @SerializedName("list_page_image")
    private String listPageImage;

    // list_page_image_href	国家图片路径
    @SerializedName("list_page_image_href")
    private String listPageImageHref;

    // status	国家状态
    @SerializedName("status")
    private int status;

    // country_sort	国家排序
    @SerializedName("country_sort")
    private int sort;

    public String getEnglishName() {
        return englishName;
    }

    public int getId() {
        return id;
    }

    public String getIdImage() {
        return idImage;
    }

    public String getListPageImage() {
        return listPageImage;
    }

    public String getListPageImageHref() {
        return listPageImageHref;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the href prefix and the image name with nothing added between them, so the prefix must
     * carry its own separator: "img/" and "7.png" give "img/7.png". A null part is appended as the
     * text "null".
     */
    public String getNationalImage() {
        return getListPageImageHref() + getIdImage();
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public void setListPageImage(String listPageImage) {
        this.listPageImage = listPageImage;
    }

    public void setListPageImageHref(String listPageImageHref) {
        this.listPageImageHref = listPageImageHref;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
