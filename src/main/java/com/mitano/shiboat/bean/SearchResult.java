package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Each list is null when its key is missing, not empty.
 */
public class SearchResult {

    @c_2(a = "brand")
    private List<Brand> brands;

    @c_2(a = "cat")
    private List<Category> categories;

    @c_2(a = "country")
    private List<Country> countries;

    @c_2(a = "goods")
    private List<Goods> goodsList;

    /**
     * Brand and Category are Serializable but Goods is not; keep that in mind before passing Goods
     * where serialization is needed.
     */
    public static class Brand implements Serializable {
        @c_2(a = "brand_name")
        private String name;
        @c_2(a = "brand_id")
        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class Category implements Serializable {
        @c_2(a = "cat_name")
        private String name;
        @c_2(a = "cat_id")
        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Prices and discount are floats; totals built from them can drift by rounding.
     */
    public static class Goods {
        @c_2(a = "price")
        private float price;
        @c_2(a = "mkt_price")
        private float mktPrice;
        @c_2(a = "brand_id")
        private int brandId;
        /**
         * The "item_id" key is held in id, so getId returns the item id.
         */
        @c_2(a = "item_id")
        private int id;
        @c_2(a = "cat_id")
        private int catId;
        @c_2(a = "country_id")
        private int countryId;
        /**
         * Stored as a long; the unit is whatever the data sends.
         */
        @c_2(a = "modified_time")
        private long modifiedTime;
        @c_2(a = "title")
        private String title;
        @c_2(a = "url")
        private String url;
        @c_2(a = "image_default_id")
        private String image;
        @c_2(a = "discount")
        private float discount;
        @c_2(a = "warehouse")
        private String warehouse;

        public int getBrandId() {
            return brandId;
        }

        public int getCatId() {
            return catId;
        }

        public int getCountryId() {
            return countryId;
        }

        public float getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public float getMktPrice() {
            return mktPrice;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public float getPrice() {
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

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMktPrice(float mktPrice) {
            this.mktPrice = mktPrice;
        }

        public void setModifiedTime(long modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setPrice(float price) {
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

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }
}
