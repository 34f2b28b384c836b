/*
 * Holds a goods search response as four lists read by Gson: brand, category and country facets
 * plus the matching goods. Each Goods entry refers to facets by brandId, catId and countryId, so a
 * caller can pair an entry with a Brand or Category by comparing ids. The class itself does no
 * lookup. Brand and Category implement Serializable, but Goods and the outer class do not, so only
 * the facet entries can go through Java serialization on their own.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchResult {

    @SerializedName("brand")
    private List<Brand> brands;

    @SerializedName("cat")
    private List<Category> categories;

    @SerializedName("country")
    private List<Country> countries;

    @SerializedName("goods")
    private List<Goods> goodsList;

    /**
     * Brand facet with an id from "brand_id". The id is a primitive, so a missing key reads as 0.
     */
    public static class Brand implements Serializable {
        @SerializedName("brand_name")
        private String name;
        @SerializedName("brand_id")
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
     * Category facet whose id from "cat_id" is the value Goods.catId refers to.
     */
    public static class Category implements Serializable {
        @SerializedName("cat_name")
        private String name;
        @SerializedName("cat_id")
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
     * One search hit. Its id comes from "item_id", not "id". Its reference ids default to 0 when
     * missing, so 0 cannot be told apart from a sent zero.
     */
    public static class Goods {
        @SerializedName("price")
        private float price;
        @SerializedName("mkt_price")
        private float mktPrice;
        @SerializedName("brand_id")
        private int brandId;
        @SerializedName("item_id")
        private int id;
        @SerializedName("cat_id")
        private int catId;
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("modified_time")
        private long modifiedTime;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("image_default_id")
        private String image;
        @SerializedName("discount")
        private float discount;
        @SerializedName("warehouse")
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

    /**
     * The getters return the stored lists themselves, so a caller that modifies a returned list
     * changes this result.
     */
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
