/*
 * Maps a shopping cart response into Java objects: a total count and shops keyed by string, with
 * each shop holding goods keyed by string and each goods holding promotions. The nested Goods,
 * Promotion, Promotions and Shop types implement Serializable, so a Shop or Goods can go through
 * Java serialization along with everything it references. PromotionAdapterFactory has no effect
 * until it is registered on a GsonBuilder. Once registered, it changes how Promotion values and
 * every LinkedHashMap field are read: a value that is not a JSON object is skipped and becomes
 * null.
 */
package com.mitano.shiboat.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class ShoppingCarResult {

    /**
     * totalCount is read as given and is not recomputed from the shops map.
     */
    @SerializedName("totalCount")
    private int count;
    /**
     * Shops keyed by string, in JSON order. With PromotionAdapterFactory registered, a non-object
     * value here is read as null.
     */
    @SerializedName("shops")
    private LinkedHashMap<String,Shop> shops;

    public int getCount() {
        return count;
    }

    public LinkedHashMap<String, Shop> getShops() {
        return shops;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setShops(LinkedHashMap<String, Shop> shops) {
        this.shops = shops;
    }

    /**
     * One cart line, filled by Gson through reflection. Because it is Serializable and carries its
     * promotions along, any type added as a field must also be Serializable, or Java serialization
     * throws NotSerializableException.
     */
    public static class Goods implements Serializable {

        @SerializedName("allRate")
        private float allRate;

        @SerializedName("cart_id")
        private int cartId;

        @SerializedName("cat_id")
        private int catId;

        /**
         * is_checked is kept as an int, not a boolean, so callers compare the number. It stays 0
         * when the key is missing.
         */
        @SerializedName("is_checked")
        private int checked;

        @SerializedName("count")
        private int count;

        @SerializedName("item_id")
        private int id;

        @SerializedName("image_default_id")
        private String image;

        /**
         * is_duty_free is held as a String, with no parsing here.
         */
        @SerializedName("is_duty_free")
        private String isDutyFree;

        /**
         * min_sale_num and sku_store are stored as read; nothing in this class checks count
         * against them.
         */
        @SerializedName("min_sale_num")
        private int minNum;

        @SerializedName("price")
        private float price;

        @Expose
        @SerializedName("promotion")
        private Promotions promotions;

        @SerializedName("shop_id")
        private int shopId;

        @SerializedName("sku_id")
        private int skuId;

        @SerializedName("skuInfo")
        private String skuInfo;

        @SerializedName("sku_store")
        private int skuStore;

        @SerializedName("specInfo")
        private String specInfo;

        /**
         * tax, transportFee and allRate are stored as floats as read, and this class derives no
         * total from them.
         */
        @SerializedName("tax")
        private float tax;

        @SerializedName("title")
        private String title;

        @SerializedName("transportFee")
        private float transportFee;

        @SerializedName("valid")
        private boolean valid;

        public float getAllRate() {
            return allRate;
        }

        public int getCartId() {
            return cartId;
        }

        public int getCatId() {
            return catId;
        }

        public int getChecked() {
            return checked;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIsDutyFree() {
            return isDutyFree;
        }

        public int getMinNum() {
            return minNum;
        }

        public float getPrice() {
            return price;
        }

        public Promotions getPromotions() {
            return promotions;
        }

        public int getShopId() {
            return shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public int getSkuStore() {
            return skuStore;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public float getTax() {
            return tax;
        }

        public String getTitle() {
            return title;
        }

        public float getTransportFee() {
            return transportFee;
        }

        public boolean isValid() {
            return valid;
        }

        public void setAllRate(float allRate) {
            this.allRate = allRate;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsDutyFree(String isDutyFree) {
            this.isDutyFree = isDutyFree;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPromotions(Promotions promotions) {
            this.promotions = promotions;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public void setSkuStore(int skuStore) {
            this.skuStore = skuStore;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setTax(float tax) {
            this.tax = tax;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTransportFee(float transportFee) {
            this.transportFee = transportFee;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    /**
     * One promotion record. Its times are longs kept as read. Gson's default reflective adapter
     * fills it, and PromotionAdapter wraps that adapter when the factory is registered.
     */
    public static class Promotion implements Serializable{

        @SerializedName("check_status")
        private String checkStatus;

        @SerializedName("created_time")
        private long createdTime;

        @SerializedName("promotion_desc")
        private String desc;

        @SerializedName("end_time")
        private long endTime;

        @SerializedName("promotion_id")
        private int id;

        @SerializedName("promotion_name")
        private String name;

        /**
         * rel_promotion_id is a separate id from promotion_id; both stay 0 when absent.
         */
        @SerializedName("rel_promotion_id")
        private int relId;

        @SerializedName("shop_id")
        private int shopId;

        @SerializedName("start_time")
        private long startTime;

        @SerializedName("promotion_tag")
        private String tag;

        @SerializedName("promotion_type")
        private String type;

        @SerializedName("used_platform")
        private String usedPlatform;

        @SerializedName("valid")
        private boolean valid;

        public String getCheckStatus() {
            return checkStatus;
        }

        public long getCreatedTime() {
            return createdTime;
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

        public String getName() {
            return name;
        }

        public int getRelId() {
            return relId;
        }

        public int getShopId() {
            return shopId;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getUsedPlatform() {
            return usedPlatform;
        }

        public boolean isValid() {
            return valid;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelId(int relId) {
            this.relId = relId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsedPlatform(String usedPlatform) {
            this.usedPlatform = usedPlatform;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    /**
     * A goods line's promotion block: one default promotion plus details keyed by string. With
     * PromotionAdapterFactory registered, either field becomes null when its JSON value is not an
     * object, for example "default_promotion": [] or "promotionDetail": false.
     */
    public static class Promotions implements Serializable{
        @Expose
        @SerializedName("default_promotion")
        private Promotion defaultPromotion;
        @Expose
        @SerializedName("promotionDetail")
        private LinkedHashMap<String,Promotion> details;

        public Promotion getDefaultPromotion() {
            return defaultPromotion;
        }

        public LinkedHashMap<String, Promotion> getDetails() {
            return details;
        }

        public void setDefaultPromotion(Promotion defaultPromotion) {
            this.defaultPromotion = defaultPromotion;
        }

        public void setDetails(LinkedHashMap<String, Promotion> details) {
            this.details = details;
        }
    }

    /**
     * A shop in the cart, with its goods keyed by string. shop_id is the same JSON key that Goods
     * and Promotion read into shopId.
     */
    public static class Shop implements Serializable{

        @SerializedName("actionName")
        private String actionName;

        @SerializedName("activity")
        private String activity;

        @SerializedName("activityUrl")
        private String activityUrl;

        @SerializedName("bulletin")
        private String bulletin;

        /**
         * With the factory registered, this map is null both when the key is missing and when its
         * value is not an object, so callers need to check for null.
         */
        @SerializedName("goods")
        private LinkedHashMap<String,Goods> goodses;

        @SerializedName("shop_id")
        private int id;

        @SerializedName("shop_name")
        private String name;

        public String getActionName() {
            return actionName;
        }

        public String getActivity() {
            return activity;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getBulletin() {
            return bulletin;
        }

        public LinkedHashMap<String, Goods> getGoodses() {
            return goodses;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setBulletin(String bulletin) {
            this.bulletin = bulletin;
        }

        public void setGoodses(LinkedHashMap<String, Goods> goodses) {
            this.goodses = goodses;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Wraps the default adapters of Promotion and LinkedHashMap so that
     * values which are not JSON objects are skipped and read as null.
     */
    public static class PromotionAdapterFactory implements TypeAdapterFactory {

        /**
         * Returning null for any type other than these two tells Gson to use its other factories.
         * For Promotion and LinkedHashMap, this method takes the adapter Gson would use without
         * this factory, through getDelegateAdapter(this, type), and wraps it. Passing this is what
         * makes Gson skip this factory, so the wrapper does not end up wrapping itself.
         */
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matching compares the raw class with ==, so every parameterization of LinkedHashMap
            // goes through LinkedHashMapAdapter, while a subclass of Promotion would not match.
            // The cast is unchecked.
            final Class<T> rawType = (Class<T>) type.getRawType();

            TypeAdapter adapter = null;

            if (rawType == Promotion.class) {
                TypeAdapter delegate = gson.getDelegateAdapter(this, type);
                adapter = new PromotionAdapter(delegate);
            } else if (rawType == LinkedHashMap.class) {
                TypeAdapter delegate = gson.getDelegateAdapter(this, type);
                adapter = new LinkedHashMapAdapter(delegate);
            }

            return adapter;
        }

        public class PromotionAdapter extends TypeAdapter<Promotion> {

            protected TypeAdapter<Promotion> defaultAdapter;

            public PromotionAdapter(TypeAdapter<Promotion> defaultAdapter) {
                this.defaultAdapter = defaultAdapter;
            }

            /**
             * peek looks at the next token without consuming it. Any token other than
             * BEGIN_OBJECT, such as null, an array, a string or a number, is consumed whole by
             * skipValue, and null is returned. Example: "default_promotion": [] gives a null
             * defaultPromotion, and parsing continues with "promotionDetail".
             */
            @Override
            public Promotion read(JsonReader in) throws IOException {
                Promotion promotionType = null;
                if (in.peek() != JsonToken.BEGIN_OBJECT) {
                    // Skipping is required. Returning without consuming the value would leave the
                    // reader on it, and the enclosing object's adapter would then fail when it
                    // reads the next name.
                    in.skipValue();
                    return promotionType;
                }
                // Exceptions from the delegate are not caught here, unlike in
                // LinkedHashMapAdapter, so a malformed object still fails the parse.
                promotionType = (Promotion) defaultAdapter.read(in);
                return promotionType;
            }

            /**
             * Writing is handed to the default adapter unchanged.
             */
            @Override
            public void write(JsonWriter out, Promotion value) throws IOException {
                defaultAdapter.write(out, value);
            }

        }

        public class LinkedHashMapAdapter extends TypeAdapter<LinkedHashMap> {

            protected TypeAdapter<LinkedHashMap> defaultAdapter;

            public LinkedHashMapAdapter(TypeAdapter<LinkedHashMap> defaultAdapter) {
                this.defaultAdapter = defaultAdapter;
            }

            /**
             * Same object check as in PromotionAdapter. Gson's default map adapter also accepts an
             * array of key-value pairs, but this check turns such an array into null.
             */
            @Override
            public LinkedHashMap read(JsonReader in) throws IOException {
                LinkedHashMap linkedHashMap = null;
                if (in.peek() != JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return linkedHashMap;
                }
                // Any exception from the delegate is caught and its stack trace printed, and the
                // map is returned as null.
                try {
                    linkedHashMap = (LinkedHashMap) defaultAdapter.read(in);
                } catch (Exception e){
                    e.printStackTrace();
                }

                return linkedHashMap;
            }

            /**
             * Output goes straight to the delegate, so the map is written as Gson would write it
             * without this factory.
             */
            @Override
            public void write(JsonWriter out, LinkedHashMap value) throws IOException {
                defaultAdapter.write(out, value);
            }

        }
    }

}
