/*
 * Holds one search result as a flat set of private fields, each with a plain getter and setter
 * that does no checking, conversion or cross-field logic. Accessor names keep the fields'
 * underscore spelling, such as getItem_id and setCost_price, so the property names a
 * JavaBeans-style reader sees change whenever a field or its accessors are renamed. Prices, weight
 * and several id-like values are Strings, while counts, times and most flags are ints, and two
 * values are booleans. It implements Serializable, and every field is a primitive or a String, so
 * a whole instance can go through Java serialization.
 */
package com.mitano.shiboat.entity.temp;

import java.io.Serializable;

public class SearchItem implements Serializable {
    /**
     * Held as text, not as a number or enum, so any string can be stored here and an unset value
     * is null.
     */
    private String approve_status;
    private String barcode;
    private String bn;
    /**
     * Int fields start at 0 until a setter runs, so an unset id cannot be told apart from one that
     * was set to 0.
     */
    private int brand_id;
    private int buy_count;
    private int cat_id;
    /**
     * The three price values (cost_price, mkt_price, price) are Strings, so they must be parsed
     * before they can be compared or added, and an unset price is null rather than zero.
     */
    private String cost_price;
    private String country_id;
    /**
     * Time-like values (delist_time, list_time, modified_time) are ints; this class fixes no unit
     * for them, and an int holds at most 2147483647.
     */
    private int delist_time;
    /**
     * Flag-like values such as disabled, has_discount and the is_ ints are plain ints, so any
     * number can be stored, not just 0 or 1.
     */
    private int disabled;
    private int dlytmpl_id;
    private int has_discount;
    private String image_default_id;
    /**
     * Unlike the other is_ fields, this one is a String, so it is compared as text and is null
     * when unset.
     */
    private String is_duty_free;
    private int is_offline;
    private int is_selfshop;
    private int is_timing;
    private int is_virtual;
    private int item_id;
    private String list_image;
    private int list_time;
    private String mkt_price;
    private int modified_time;
    private int nospec;
    private int order_sort;
    private String outer_id;
    /**
     * One of the two boolean fields; it defaults to false, and its getter is isParams rather than
     * getParams.
     */
    private boolean params;
    private String price;
    private String props_name;
    /**
     * The four rating counters are set separately, and nothing keeps rate_count equal to the sum
     * of the good, neutral and bad counts.
     */
    private int rate_bad_count;
    private int rate_count;
    private int rate_good_count;
    private int rate_neutral_count;
    /**
     * Stored as a String even though shop_id is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String shop_cat_id;
    private int shop_id;
    private int sold_quantity;
    /**
     * The other boolean field; like params it defaults to false and is read through an is-prefixed
     * getter.
     */
    private boolean spec_desc;
    private String sub_stock;
    private String sub_title;
    private String tax_dict_mail;
    private String title;
    private String use_platform;
    private int view_count;
    private int violation;
    /**
     * Kept as text like the prices, so it has no numeric range and is null until set.
     */
    private String weight;

    /**
     * Each getter returns the field as it is stored; the String getters can return null when their
     * setter was never called.
     */
    public String getApprove_status() {
        return approve_status;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBn() {
        return bn;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getCountry_id() {
        return country_id;
    }

    public int getDelist_time() {
        return delist_time;
    }

    public int getDisabled() {
        return disabled;
    }

    public int getDlytmpl_id() {
        return dlytmpl_id;
    }

    public int getHas_discount() {
        return has_discount;
    }

    public String getImage_default_id() {
        return image_default_id;
    }

    public String getIs_duty_free() {
        return is_duty_free;
    }

    public int getIs_offline() {
        return is_offline;
    }

    public int getIs_selfshop() {
        return is_selfshop;
    }

    public int getIs_timing() {
        return is_timing;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getList_image() {
        return list_image;
    }

    public int getList_time() {
        return list_time;
    }

    public String getMkt_price() {
        return mkt_price;
    }

    public int getModified_time() {
        return modified_time;
    }

    public int getNospec() {
        return nospec;
    }

    public int getOrder_sort() {
        return order_sort;
    }

    public String getOuter_id() {
        return outer_id;
    }

    public String getPrice() {
        return price;
    }

    public String getProps_name() {
        return props_name;
    }

    public int getRate_bad_count() {
        return rate_bad_count;
    }

    public int getRate_count() {
        return rate_count;
    }

    public int getRate_good_count() {
        return rate_good_count;
    }

    public int getRate_neutral_count() {
        return rate_neutral_count;
    }

    public String getShop_cat_id() {
        return shop_cat_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getSold_quantity() {
        return sold_quantity;
    }

    public String getSub_stock() {
        return sub_stock;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTax_dict_mail() {
        return tax_dict_mail;
    }

    public String getTitle() {
        return title;
    }

    public String getUse_platform() {
        return use_platform;
    }

    public int getView_count() {
        return view_count;
    }

    public int getViolation() {
        return violation;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The boolean accessors use the is prefix, so JavaBeans introspection reports these two
     * properties as params and spec_desc.
     */
    public boolean isParams() {
        return params;
    }

    public boolean isSpec_desc() {
        return spec_desc;
    }

    /**
     * Each setter stores its argument as given, with no null, range or format check, and returns
     * void, so calls cannot be chained.
     */
    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setDelist_time(int delist_time) {
        this.delist_time = delist_time;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setDlytmpl_id(int dlytmpl_id) {
        this.dlytmpl_id = dlytmpl_id;
    }

    public void setHas_discount(int has_discount) {
        this.has_discount = has_discount;
    }

    public void setImage_default_id(String image_default_id) {
        this.image_default_id = image_default_id;
    }

    public void setIs_duty_free(String is_duty_free) {
        this.is_duty_free = is_duty_free;
    }

    public void setIs_offline(int is_offline) {
        this.is_offline = is_offline;
    }

    public void setIs_selfshop(int is_selfshop) {
        this.is_selfshop = is_selfshop;
    }

    public void setIs_timing(int is_timing) {
        this.is_timing = is_timing;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setList_image(String list_image) {
        this.list_image = list_image;
    }

    public void setList_time(int list_time) {
        this.list_time = list_time;
    }

    public void setMkt_price(String mkt_price) {
        this.mkt_price = mkt_price;
    }

    public void setModified_time(int modified_time) {
        this.modified_time = modified_time;
    }

    public void setNospec(int nospec) {
        this.nospec = nospec;
    }

    public void setOrder_sort(int order_sort) {
        this.order_sort = order_sort;
    }

    public void setOuter_id(String outer_id) {
        this.outer_id = outer_id;
    }

    public void setParams(boolean params) {
        this.params = params;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProps_name(String props_name) {
        this.props_name = props_name;
    }

    public void setRate_bad_count(int rate_bad_count) {
        this.rate_bad_count = rate_bad_count;
    }

    public void setRate_count(int rate_count) {
        this.rate_count = rate_count;
    }

    public void setRate_good_count(int rate_good_count) {
        this.rate_good_count = rate_good_count;
    }

    public void setRate_neutral_count(int rate_neutral_count) {
        this.rate_neutral_count = rate_neutral_count;
    }

    public void setShop_cat_id(String shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setSold_quantity(int sold_quantity) {
        this.sold_quantity = sold_quantity;
    }

    public void setSpec_desc(boolean spec_desc) {
        this.spec_desc = spec_desc;
    }

    public void setSub_stock(String sub_stock) {
        this.sub_stock = sub_stock;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTax_dict_mail(String tax_dict_mail) {
        this.tax_dict_mail = tax_dict_mail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse_platform(String use_platform) {
        this.use_platform = use_platform;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setViolation(int violation) {
        this.violation = violation;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
