/*
 * Maps a shop home-page response read by Gson into nested beans: shop data, a collect count,
 * sliders, menus, categories, coupons and groups of items to show. Most collections arrive as JSON
 * objects keyed by strings and are held as LinkedHashMap, which keeps entries in the order Gson
 * inserted them, that is, the order of the JSON. Shown goods sit several levels deep, under
 * showitems, then params, then itemlist.list. getShowGroupItems and ShowItem.getGoodses flatten
 * these maps into plain lists, dropping the keys and any null levels. Goods is also the element
 * type of ShopGoodsResult.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopInfoResult {
    @SerializedName("shopCollectNum")
    private int collect;
    /**
     * The imageSlider and slider keys map to the same Slider type but are kept as separate maps.
     * Neither getter copies, so callers share the stored map.
     */
    @SerializedName("imageSlider")
    private LinkedHashMap<String,Slider> imageSliders;
    @SerializedName("navdata")
    private LinkedHashMap<String,Menu> menus;
    @SerializedName("shopdata")
    private Shop shop;
    @SerializedName("shopCat")
    private LinkedHashMap<String,ShopCategory> shopCategories;
    /**
     * Unlike the keyed maps around it, homeCouponList is read as a JSON array into a List.
     */
    @SerializedName("homeCouponList")
    private List<ShopCoupon> shopCoupons;
    /**
     * Keyed groups of shown items. Read them through getShowGroupItems for a flat list, or through
     * getShowItems for the raw map.
     */
    @SerializedName("showitems")
    private LinkedHashMap<String,ShowItemParent> showItems;
    @SerializedName("slider")
    private LinkedHashMap<String,Slider> slider;

    public int getCollect() {
        return collect;
    }

    public LinkedHashMap<String, Slider> getImageSliders() {
        return imageSliders;
    }

    public LinkedHashMap<String, Menu> getMenus() {
        return menus;
    }

    public Shop getShop() {
        return shop;
    }

    public LinkedHashMap<String, ShopCategory> getShopCategories() {
        return shopCategories;
    }

    public List<ShopCoupon> getShopCoupons() {
        return shopCoupons;
    }

    /**
     * Builds a new list on each call, so adding to it does not touch showItems. Entries are
     * visited in map order, and a group is kept only when both its ShowItemParent and its params
     * ShowItem are non-null. When showItems is null, the list is empty. Example:
     * {"a":{"params":{...}},"b":{}} yields one ShowItem, the one from "a".
     */
    public List<ShowItem> getShowGroupItems() {
        List<ShowItem> items = new ArrayList<>();
        // This if has no braces, so its body is just the for loop below, and the return runs in
        // both cases.
        if (showItems != null)
        for (Map.Entry<String,ShowItemParent> parent : showItems.entrySet()) {
            if (parent.getValue() != null && parent.getValue().getShowItem() != null) {
                items.add(parent.getValue().getShowItem());
            }
        }
        return items;
    }

    public LinkedHashMap<String, ShowItemParent> getShowItems() {
        return showItems;
    }

    public LinkedHashMap<String, Slider> getSlider() {
        return slider;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setImageSliders(LinkedHashMap<String, Slider> imageSliders) {
        this.imageSliders = imageSliders;
    }

    public void setMenus(LinkedHashMap<String, Menu> menus) {
        this.menus = menus;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setShopCategories(LinkedHashMap<String, ShopCategory> shopCategories) {
        this.shopCategories = shopCategories;
    }

    public void setShopCoupons(List<ShopCoupon> shopCoupons) {
        this.shopCoupons = shopCoupons;
    }

    public void setShowItems(LinkedHashMap<String, ShowItemParent> showItems) {
        this.showItems = showItems;
    }

    public void setSlider(LinkedHashMap<String, Slider> slider) {
        this.slider = slider;
    }

    /**
     * A category tree: children holds sub-categories of the same type keyed by string, so depth
     * follows the JSON nesting, and a leaf has children null or empty.
     */
    public static class ShopCategory{
        @SerializedName("children")
        private LinkedHashMap<String, ShopCategory> children;
        @SerializedName("cat_id")
        private int id;
        @SerializedName("cat_name")
        private String name;

        public LinkedHashMap<String, ShopCategory> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setChildren(LinkedHashMap<String, ShopCategory> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Slider{
        @SerializedName("sliderImage")
        private String image;
        @SerializedName("link")
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * A navigation entry pairing a category id with the text under the "menu" key, which is
     * exposed as munu.
     */
    public static class Menu{
        @SerializedName("cat_id")
        private int id;
        @SerializedName("menu")
        private String munu;

        public int getId() {
            return id;
        }

        public String getMunu() {
            return munu;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMunu(String munu) {
            this.munu = munu;
        }
    }

    /**
     * Shop profile fields from shopdata. The key "shopname" fills name and the key "shop_name"
     * fills nameD, so the two can differ, and either may be null if its key is missing.
     */
    public static class Shop{

        @SerializedName("shop_addr")
        private String addr;

        @SerializedName("shop_area")
        private String area;

        @SerializedName("bg_shop_img")
        private String background;

        @SerializedName("shop_descript")
        private String description;

        /**
         * Read as a JSON boolean; it stays false when is_favorite is absent.
         */
        @SerializedName("is_favorite")
        private boolean favorite;

        @SerializedName("shop_id")
        private int id;

        @SerializedName("shop_logo")
        private String logo;

        @SerializedName("shopname")
        private String name;

        @SerializedName("shop_name")
        private String nameD;

        /**
         * openTime is stored as a long exactly as read, with no conversion here.
         */
        @SerializedName("open_time")
        private long openTime;

        @SerializedName("shoptype")
        private String type;

        public String getAddr() {
            return addr;
        }

        public String getArea() {
            return area;
        }

        public String getBackground() {
            return background;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNameD() {
            return nameD;
        }

        public long getOpenTime() {
            return openTime;
        }

        public String getType() {
            return type;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameD(String nameD) {
            this.nameD = nameD;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A listed product, also used as the element type of ShopGoodsResult. price, mktPrice and
     * discount are each read as given, and no field here is computed from another.
     */
    public static class Goods{

        @SerializedName("country_id")
        private int countryId;

        @SerializedName("discount")
        private float discount;

        /**
         * item_id becomes id. Primitive fields such as this one stay 0 when their key is absent.
         */
        @SerializedName("item_id")
        private int id;

        @SerializedName("image_default_id")
        private String image;

        @SerializedName("mkt_price")
        private float mktPrice;

        @SerializedName("price")
        private float price;

        @SerializedName("title")
        private String title;

        @SerializedName("warehouse")
        private String warehouse;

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

        public float getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getWarehouse() {
            return warehouse;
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

        public void setPrice(float price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }
    }

    /**
     * Wraps the "list" object, whose values are Goods keyed by string; ShowItem.getGoodses reads
     * it.
     */
    public static class ItemList{

        @SerializedName("list")
        private LinkedHashMap<String,Goods> items;

        public LinkedHashMap<String, Goods> getItems() {
            return items;
        }

        public void setItems(LinkedHashMap<String, Goods> items) {
            this.items = items;
        }
    }

    /**
     * One group of items to show, made of a tag name and its goods under itemlist.
     */
    public static class ShowItem{

        @SerializedName("itemlist")
        private ItemList itemList;

        @SerializedName("tagsname")
        private String tagsname;

        /**
         * Returns the Goods values of itemList in map order as a new list each time, dropping
         * their keys. A null itemList, a null map or an empty map all give an empty list, never
         * null. Example: list {"7":g1,"9":g2} yields [g1, g2].
         */
        public List<Goods> getGoodses(){

            // Both branches assign a fresh ArrayList, so this initial null is never returned.
            List<Goods> goodses = null;
            if (itemList == null || itemList.getItems() == null || itemList.getItems().size() == 0){
                goodses = new ArrayList<>();
            } else {
                goodses = new ArrayList<>();
                for (Map.Entry<String,Goods> goods : itemList.getItems().entrySet()) {
                    // Null values in the map are added as they are; this loop does not filter
                    // them.
                    goodses.add(goods.getValue());
                }
            }
            return goodses;
        }

        public ItemList getItemList() {
            return itemList;
        }

        public String getTagsname() {
            return tagsname;
        }

        public void setItemList(ItemList itemList) {
            this.itemList = itemList;
        }

        public void setTagsname(String tagsname) {
            this.tagsname = tagsname;
        }
    }

    /**
     * Wraps a ShowItem under the "params" key. getShowGroupItems unwraps it and skips entries
     * where it is null.
     */
    public static class ShowItemParent{
        @SerializedName("params")
        private ShowItem showItem;

        public ShowItem getShowItem() {
            return showItem;
        }

        public void setShowItem(ShowItem showItem) {
            this.showItem = showItem;
        }
    }

}
