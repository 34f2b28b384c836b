package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

/**
 * Reuses the SearchResult nested Brand, Category and Goods types, so a change to those types
 * changes this result too.
 */
public class SearchBrandInfoResult {
    @c_2(a = "brandBanner")
    private String banner;

    @c_2(a = "brand_desc")
    private String desc;

    /**
     * Holds the count from "sell_item" under a name that differs from the key.
     */
    @c_2(a = "sell_item")
    private int sellItemcounts;

    @c_2(a = "brand")
    private List<SearchResult.Brand> brands;

    @c_2(a = "name")
    private String name;

    @c_2(a = "countryId")
    private int countryId;

    @c_2(a = "brandLogo")
    private String logo;

    @c_2(a = "cat")
    private List<SearchResult.Category> categories;

    /**
     * Country is a separate bean in this package, not nested in SearchResult.
     */
    @c_2(a = "country")
    private List<Country> countries;

    @c_2(a = "goods")
    private List<SearchResult.Goods> goodsList;

    public String getBanner() {
        return banner;
    }

    public List<SearchResult.Brand> getBrands() {
        return brands;
    }

    public List<SearchResult.Category> getCategories() {
        return categories;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getDesc() {
        return desc;
    }

    public List<SearchResult.Goods> getGoodsList() {
        return goodsList;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getSellItemcounts() {
        return sellItemcounts;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBrands(List<SearchResult.Brand> brands) {
        this.brands = brands;
    }

    public void setCategories(List<SearchResult.Category> categories) {
        this.categories = categories;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodsList(List<SearchResult.Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellItemcounts(int sellItemcounts) {
        this.sellItemcounts = sellItemcounts;
    }
}
