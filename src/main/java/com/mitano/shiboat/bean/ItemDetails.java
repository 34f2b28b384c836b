/*
 * Holds one parsed item-detail JSON response as plain Java objects. Gson builds the top-level
 * object and each nested static class with their default constructors, then fills each field from
 * the JSON key named in its @SerializedName. Callers read the results through getters, and setters
 * let code change a value after parsing. The graph runs from the top object to Item (with its
 * SKUs, spec map and promotions) and to Shop (with its coupons and promotions), plus labels, a
 * comments preview, recommendations and flags. Apart from Spec.toString there is no logic, and no
 * state is shared between instances.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Top-level response object. Any key missing from the JSON leaves its field at the Java default:
 * null for objects and lists, 0 for numbers and false for booleans. The one exception is isValid,
 * which starts as true.
 */
public class ItemDetails {
    /**
     * The item record is read from the key itemData, not item. Renaming the Java field does not
     * change which key is read.
     */
    @SerializedName("itemData")
    private Item item;

    /**
     * The shop record comes from shopData. It is a separate object from Item, so Item.shopId and
     * Shop.id are two values that nothing here checks against each other.
     */
    @SerializedName("shopData")
    private Shop shop;

    @SerializedName("label")
    private List<String> labels;

    @SerializedName("warehouse")
    private String warehouse;

    @SerializedName("url")
    private String url;

    /**
     * User-level favourite flag for this item, read from isFavorite. It is distinct from
     * Shop.favorite, which comes from the key is_fav.
     */
    @SerializedName("isFavorite")
    private boolean favorite;

    /**
     * Starts as true because Gson calls the implicit no-arg constructor, which runs this
     * initializer. A response without isValid therefore counts as valid, and only an explicit
     * false turns it off.
     */
    @SerializedName("isValid")
    private boolean isValid = true;

    /**
     * The preview comments from hotComment reuse CommentsResult.Comment as their element type. A
     * change to that class changes how these entries are read.
     */
    @SerializedName("hotComment")
    private List<CommentsResult.Comment> comments;

    @SerializedName("recommend")
    private List<Recommend> recommends;

    /**
     * Read from its own key, commentNum, and never derived from the comments list. It can differ
     * from comments.size(). For example, a preview of 3 comments can arrive with commentNum 120.
     */
    @SerializedName("commentNum")
    private int commentNum;

    private List<GoodsActivity> activities;

    public List<GoodsActivity> getActivities() {
        return activities;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public List<CommentsResult.Comment> getComments() {
        return comments;
    }

    public Item getItem() {
        return item;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<Recommend> getRecommends() {
        return recommends;
    }

    public Shop getShop() {
        return shop;
    }

    public String getUrl() {
        return url;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The accessor is isValid() and the setter is setValid(). The boolean property name is valid,
     * even though the field is called isValid.
     */
    public boolean isValid() {
        return isValid;
    }

    public void setActivities(List<GoodsActivity> activities) {
        this.activities = activities;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setComments(List<CommentsResult.Comment> comments) {
        this.comments = comments;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setRecommends(List<Recommend> recommends) {
        this.recommends = recommends;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }


    /**
     * Coupon offered by the shop; instances are reached through Shop.coupons. Its keys are
     * snake_case, unlike the camelCase keys on the top-level object.
     */
    public static class Coupon {
        @SerializedName("coupon_id")
        private int id;

        @SerializedName("coupon_name")
        private String name;

        @SerializedName("use_bound")
        private String useBound;

        @SerializedName("coupon_desc")
        private String desc;

        /**
         * Start and end times are raw long values copied from canuse_start_time and
         * canuse_end_time. No unit conversion or ordering check happens here.
         */
        @SerializedName("canuse_end_time")
        private long endTime;

        @SerializedName("userlimit_quantity")
        private int limitQuantity;

        @SerializedName("used_platform")
        private String usedPlatform;

        /**
         * deduct_money and limit_money are two separate amounts, and the class does no arithmetic
         * on them. Any rule that combines them lives with the caller.
         */
        @SerializedName("deduct_money")
        private float deductMoney;

        @SerializedName("canuse_start_time")
        private long startTime;

        @SerializedName("shop_id")
        private int shopId;

        /**
         * Read from is_get. It is exposed as isGet() and setGet(boolean), so the bean property
         * name is get.
         */
        @SerializedName("is_get")
        private boolean isGet;

        @SerializedName("limit_money")
        private float limitMoney;

        public float getDeductMoney() {
            return deductMoney;
        }

        public String getDesc() {
            return desc;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public float getLimitMoney() {
            return limitMoney;
        }

        public int getLimitQuantity() {
            return limitQuantity;
        }

        public String getName() {
            return name;
        }

        public int getShopId() {
            return shopId;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getUseBound() {
            return useBound;
        }

        public String getUsedPlatform() {
            return usedPlatform;
        }

        public boolean isGet() {
            return isGet;
        }

        public void setDeductMoney(float deductMoney) {
            this.deductMoney = deductMoney;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGet(boolean get) {
            isGet = get;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimitMoney(float limitMoney) {
            this.limitMoney = limitMoney;
        }

        public void setLimitQuantity(int limitQuantity) {
            this.limitQuantity = limitQuantity;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUseBound(String useBound) {
            this.useBound = useBound;
        }

        public void setUsedPlatform(String usedPlatform) {
            this.usedPlatform = usedPlatform;
        }
    }

    /**
     * Core item record under itemData. It carries the base prices, stock, images, promotions, SKU
     * list and the nested spec map.
     */
    public static class Item {
        @SerializedName("item_id")
        private int id;
        @SerializedName("shop_id")
        private int shopId;
        @SerializedName("title")
        private String title;
        @SerializedName("brand_name")
        private String brand;
        @SerializedName("country_id")
        private int countryId;

        /**
         * price and mkt_price are read as floats with no link between them. The discount field is
         * its own key and is not computed from these two.
         */
        @SerializedName("price")
        private float price;

        @SerializedName("mkt_price")
        private float mktPrice;

        @SerializedName("promotion")
        private List<Promotion> promotions;

        /**
         * Item-level stock from the key store. GoodSKU reads its stock from realStore instead, so
         * the two can disagree.
         */
        @SerializedName("store")
        private int store;

        /**
         * Default image id comes from its own key, separate from the images list. It is not
         * guaranteed to be an element of that list.
         */
        @SerializedName("image_default_id")
        private String defaultImage;

        @SerializedName("images")
        private List<String> images;

        @SerializedName("discount")
        private float discount;

        /**
         * SKU list from sku_list. An absent key gives null rather than an empty list, so callers
         * must check for null before iterating.
         */
        @SerializedName("sku_list")
        private List<GoodSKU> goodSKUs;

        /**
         * Declared as LinkedHashMap, so Gson builds LinkedHashMap instances at both levels. Outer
         * and inner entries keep the order they had in the JSON. Each outer key maps to an ordered
         * map of inner keys to Spec objects.
         */
        @SerializedName("spec_desc")
        private LinkedHashMap<String, LinkedHashMap<String, Spec>> specs;

        /**
         * Field and accessor keep the underscore name props_name, the same as the JSON key. Bean
         * tools see the property as props_name.
         */
        @SerializedName("props_name")
        private String props_name;

        @SerializedName("pc_desc")
        private String pcDesc;

        public String getBrand() {
            return brand;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public float getDiscount() {
            return discount;
        }

        public List<GoodSKU> getGoodSKUs() {
            return goodSKUs;
        }

        public int getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public float getMktPrice() {
            return mktPrice;
        }

        public String getPcDesc() {
            return pcDesc;
        }

        public float getPrice() {
            return price;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        public String getProps_name() {
            return props_name;
        }

        public int getShopId() {
            return shopId;
        }

        public LinkedHashMap<String, LinkedHashMap<String, Spec>> getSpecs() {
            return specs;
        }

        public int getStore() {
            return store;
        }

        public String getTitle() {
            return title;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setGoodSKUs(List<GoodSKU> goodSKUs) {
            this.goodSKUs = goodSKUs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setMktPrice(float mktPrice) {
            this.mktPrice = mktPrice;
        }

        public void setPcDesc(String pcDesc) {
            this.pcDesc = pcDesc;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPromotions(List<Promotion> promotions) {
            this.promotions = promotions;
        }

        public void setProps_name(String props_name) {
            this.props_name = props_name;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSpecs(LinkedHashMap<String, LinkedHashMap<String, Spec>> specs) {
            this.specs = specs;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Promotion entry, used both under Item.promotions and under Shop.promotions. Both lists use
     * the same JSON key, promotion.
     */
    public static class Promotion {
        @SerializedName("promotion_id")
        private int id;

        @SerializedName("promotion_name")
        private String name;

        @SerializedName("type")
        private String type;

        @SerializedName("promotion_tag")
        private String tag;

        /**
         * The JSON key PromoTitile is matched exactly as spelled. The field name can change, but
         * this string must stay as written to keep reading the title.
         */
        @SerializedName("PromoTitile")
        private String title;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Lightweight item summary for the recommend list. It repeats a subset of the Item keys
     * (item_id, price, mkt_price, title), so the same payload shape is reused.
     */
    public static class Recommend {
        @SerializedName("item_id")
        private int itemId;

        @SerializedName("mkt_price")
        private float mktPrice;

        @SerializedName("price")
        private float price;

        /**
         * Mapped to image_default_id, the same key that Item.defaultImage reads.
         */
        @SerializedName("image_default_id")
        private String image;

        @SerializedName("title")
        private String title;

        @SerializedName("sub_title")
        private String subTitle;

        public String getImage() {
            return image;
        }

        public int getItemId() {
            return itemId;
        }

        public float getMktPrice() {
            return mktPrice;
        }

        public float getPrice() {
            return price;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setMktPrice(float mktPrice) {
            this.mktPrice = mktPrice;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Shop record from shopData. It has its own coupon and promotion lists and several info
     * strings that are kept unparsed.
     */
    public static class Shop {
        @SerializedName("shop_id")
        private int id;

        @SerializedName("shop_name")
        private String name;

        @SerializedName("shop_descript")
        private String des;

        @SerializedName("shop_logo")
        private String logo;

        /**
         * Shop-level favourite flag from is_fav, independent of ItemDetails.favorite.
         */
        @SerializedName("is_fav")
        private boolean favorite;

        @SerializedName("shopRate")
        private String shopRate;

        @SerializedName("sold_quantity")
        private int soldQuantity;

        /**
         * Shop stock from the key store, read separately from Item.store even though both use the
         * same key name in their own objects.
         */
        @SerializedName("store")
        private int store;

        @SerializedName("pc_desc")
        private String pcDesc;

        @SerializedName("taxrate_info")
        private String taxrateInfo;

        @SerializedName("postfee_info")
        private String postfeeInfo;

        @SerializedName("refund_info")
        private String refundInfo;

        /**
         * A missing coupons key leaves this list null, not empty.
         */
        @SerializedName("coupons")
        private List<Coupon> coupons;

        @SerializedName("promotion")
        private List<Promotion> promotions;

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public String getDes() {
            return des;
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

        public String getPcDesc() {
            return pcDesc;
        }

        public String getPostfeeInfo() {
            return postfeeInfo;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getShopRate() {
            return shopRate;
        }

        public int getSoldQuantity() {
            return soldQuantity;
        }

        public int getStore() {
            return store;
        }

        public String getTaxrateInfo() {
            return taxrateInfo;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setDes(String des) {
            this.des = des;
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

        public void setPcDesc(String pcDesc) {
            this.pcDesc = pcDesc;
        }

        public void setPostfeeInfo(String postfeeInfo) {
            this.postfeeInfo = postfeeInfo;
        }

        public void setPromotions(List<Promotion> promotions) {
            this.promotions = promotions;
        }

        public void setRefundInfo(String refundInfo) {
            this.refundInfo = refundInfo;
        }

        public void setShopRate(String shopRate) {
            this.shopRate = shopRate;
        }

        public void setSoldQuantity(int soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public void setTaxrateInfo(String taxrateInfo) {
            this.taxrateInfo = taxrateInfo;
        }
    }

    /**
     * One spec value inside the nested Item.specs map, with its display value, id and optional
     * image.
     */
    public static class Spec {
        @SerializedName("spec_value")
        private String value;

        /**
         * Declared as String, and Gson's String adapter accepts a JSON string or a number here. It
         * reads the same key name, spec_value_id, that SpecDesc maps to a string map.
         */
        @SerializedName("spec_value_id")
        private String id;

        @SerializedName("spec_image")
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Debug text listing value, id and image, each wrapped in single quotes. A null field
         * prints as the word null inside the quotes.
         */
        @Override
        public String toString() {
            return "Spec{" +
                    "value='" + value + '\'' +
                    ", id='" + id + '\'' +
                    ", image='" + image + '\'' +
                    '}';
        }
    }

    /**
     * Wrapper for a SKU's spec_value_id object. Gson fills it as a HashMap, so iteration order
     * does not follow the JSON order, unlike Item.specs.
     */
    public static class SpecDesc {
        @SerializedName("spec_value_id")
        private HashMap<String, String> valueIds;

        public HashMap<String, String> getValueIds() {
            return valueIds;
        }

        public void setValueIds(HashMap<String, String> valueIds) {
            this.valueIds = valueIds;
        }
    }

    /**
     * One purchasable variant of the item, carrying its own price, discount, minimum order count,
     * stock and spec mapping.
     */
    public static class GoodSKU {
        @SerializedName("sku_id")
        private int id;

        @SerializedName("item_id")
        private int itemId;

        @SerializedName("price")
        private float price;

        @SerializedName("mkt_price")
        private float mktPrice;

        /**
         * Minimum purchase count copied from min_sale_num. A missing key gives 0, and no check
         * here enforces it as a lower bound.
         */
        @SerializedName("min_sale_num")
        private int minSaleNum;

        @SerializedName("discount")
        private float discount;

        @SerializedName("title")
        private String title;

        @SerializedName("spec_info")
        private String specInfo;

        /**
         * The spec_desc key holds a nested object here, while on Item the same key is read into a
         * two-level map. Each class parses its own shape.
         */
        @SerializedName("spec_desc")
        private SpecDesc specDesc;

        @SerializedName("properties")
        private String properties;

        /**
         * SKU stock comes from the key realStore, not store.
         */
        @SerializedName("realStore")
        private int store;

        public float getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public int getItemId() {
            return itemId;
        }

        public int getMinSaleNum() {
            return minSaleNum;
        }

        public float getMktPrice() {
            return mktPrice;
        }

        public float getPrice() {
            return price;
        }

        public String getProperties() {
            return properties;
        }

        public SpecDesc getSpecDesc() {
            return specDesc;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public int getStore() {
            return store;
        }

        public String getTitle() {
            return title;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setMinSaleNum(int minSaleNum) {
            this.minSaleNum = minSaleNum;
        }

        public void setMktPrice(float mktPrice) {
            this.mktPrice = mktPrice;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setSpecDesc(SpecDesc specDesc) {
            this.specDesc = specDesc;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GoodsActivity {
        @SerializedName("status")
        private String status;

        @SerializedName("end_time")
        private long endTime;

        @SerializedName("start_time")
        private long startTime;

        /**
         * Read from is_activity and exposed as isActivity() and setActivity(boolean). The bean
         * property name is activity.
         */
        @SerializedName("is_activity")
        private boolean isActivity;

        @SerializedName("activity_price")
        private float activityPrice;

        public float getActivityPrice() {
            return activityPrice;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public boolean isActivity() {
            return isActivity;
        }

        public void setActivity(boolean activity) {
            isActivity = activity;
        }

        public void setActivityPrice(float activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
