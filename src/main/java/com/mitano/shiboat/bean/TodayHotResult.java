/*
 * Models one response that Gson reads from a JSON object with five parts: a goods list, one banner
 * object, a list of focus strings, a list of Country entries and a category list. Each part maps
 * to a field by its key, and the nested static classes give the shape of the banner, category and
 * goods entries. Nothing is computed here; callers read the parsed parts through getters. A key
 * the JSON lacks leaves its field null for objects and lists, or zero for numbers.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 今日爆款数据
 */

public class TodayHotResult {
    @SerializedName("goods")
    private List<Goods> goodses;

    /**
     * banner is a single object, not an array, so Gson fails to parse the response if this key
     * holds an array.
     */
    @SerializedName("banner")
    private Banner banner;

    /**
     * Each element is a plain string taken from the array; nothing inside it is parsed further.
     */
    @SerializedName("focus")
    private List<String> focus;

    @SerializedName("country")
    private List<Country> countries;

    @SerializedName("cat")
    private List<Category> categories;

    public List<Goods> getGoodses() {
        return goodses;
    }

    public Banner getBanner() {
        return banner;
    }

    public List<String> getFocus() {
        return focus;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setGoodses(List<Goods> goodses) {
        this.goodses = goodses;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setFocus(List<String> focus) {
        this.focus = focus;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public static class Banner{
        /**
         * Only wap_list_page_image is read from the banner object; Gson ignores any other keys in
         * it.
         */
        @SerializedName("wap_list_page_image")
        private String banner;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner() {
            return banner;
        }
    }

    public static class Category{
        @SerializedName("cat_id")
        private int id;
        @SerializedName("cat_name")
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Maps pairs of brand_id and brand_name; Goods refers to a brand only through its int brandId
     * field.
     */
    public static class Brand{
        @SerializedName("brand_id")
        private int id;
        @SerializedName("brand_name")
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Goods{
        /**
         * item_id, brand_id, cat_id and country_id are ints, so an absent key reads as 0, and
         * callers cannot tell that apart from a real id of 0.
         */
        @SerializedName("item_id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("brand_id")
        private int brandId;
        @SerializedName("cat_id")
        private int catId;
        /**
         * price, mkt_price and activity_price stay strings exactly as sent, so any arithmetic or
         * comparison must parse them first.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("mkt_price")
        private String mktPrice;
        @SerializedName("url")
        private String url;
        @SerializedName("activity_tag")
        private String activityTag;
        @SerializedName("activity_price")
        private String activityPrice;
        /**
         * When reading, Gson accepts either item_default_image or image_default_id, so JSON using
         * either key fills the same field; when writing, Gson uses item_default_image.
         */
        @SerializedName(value = "item_default_image", alternate = "image_default_id")
        private String defaultImage;
        /**
         * A float; an absent discount reads as 0.0.
         */
        @SerializedName("discount")
        private float discount;
        @SerializedName("warehouse")
        private String warehouse;
        /**
         * A long, so values beyond the int range fit; it is 0 when end_time is absent.
         */
        @SerializedName("end_time")
        private long endTime;
        @SerializedName("country_id")
        private int countryId;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMktPrice(String mktPrice) {
            this.mktPrice = mktPrice;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getCatId() {
            return catId;
        }

        public String getPrice() {
            return price;
        }

        public String getMktPrice() {
            return mktPrice;
        }

        public String getUrl() {
            return url;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public float getDiscount() {
            return discount;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getCountryId() {
            return countryId;
        }
    }
}
