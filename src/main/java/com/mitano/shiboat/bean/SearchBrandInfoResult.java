/*
 * Carries a brand page's search response. Brand-level data (banner, logo, description, name,
 * country id and an on-sale item count) sits beside the four lists that SearchResult also holds.
 * Those lists reuse SearchResult's nested Brand, Category and Goods types and the package's
 * Country type under the same JSON keys, so both responses deserialize list entries the same way.
 * Gson fills everything, and the accessors only pass references through.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBrandInfoResult {
    @SerializedName("brandBanner")
    private String banner;

    @SerializedName("brand_desc")
    private String desc;

    @SerializedName("sell_item")
    private int sellItemcounts;

    @SerializedName("brand")
    private List<SearchResult.Brand> brands;

    @SerializedName("name")
    private String name;

    @SerializedName("countryId")
    private int countryId;

    @SerializedName("brandLogo")
    private String logo;

    @SerializedName("cat")
    private List<SearchResult.Category> categories;

    @SerializedName("country")
    private List<Country> countries;

    @SerializedName("goods")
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
