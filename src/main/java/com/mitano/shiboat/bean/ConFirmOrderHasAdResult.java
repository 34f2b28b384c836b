/*
 * Gson-mapped model of an order-confirmation response that reads the platform coupons
 * ("paltCouponList") as a JSON array into a List, where its parent expects a keyed JSON object. It
 * redeclares the parent's JSON-mapped fields under the same serialized names, so its getters and
 * setters work on its own copies, while inherited members such as getTips still read the parent's
 * fields. Its nested cart types repeat the parent's with small differences: an int total weight,
 * goods without a weight, and shops without the ziti_addrs list. The cartInfo field is typed as
 * the parent's CartInfo, so the cart tree reached through it is built from the parent's nested
 * types, and PostFee also resolves to the parent's class.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConFirmOrderHasAdResult extends ConFirmOrderResult implements Serializable{


    /**
     * Shadows the parent's private address field; setAddress below writes this copy, while the
     * parent's copy has no setter and is left alone.
     */
    @SerializedName("def_addr")
    private CartAddress address;
    /**
     * Typed as the parent's CartInfo rather than a class in this file, so its TotalCart and
     * CartShop entries are the parent's nested classes, not the ones declared below.
     */
    @SerializedName("cartInfo")
    private ConFirmOrderResult.CartInfo cartInfo;
    @SerializedName("mode")
    private String mode;
    /**
     * An int; a missing "newcount" key leaves it at 0.
     */
    @SerializedName("newcount")
    private int newcount;
    /**
     * Declared as a List, so Gson expects a JSON array under this key; when the key is missing the
     * field stays null.
     */
    @SerializedName("paltCouponList")
    private List<Coupon> paltCoupon;
    /**
     * PostFee is not redeclared in this file, so this is the parent's nested PostFee with its
     * per-shop map of Total.
     */
    @SerializedName("post_fee")
    private PostFee postFee;

    public CartAddress getAddress() {
        return address;
    }

    public ConFirmOrderResult.CartInfo getCartInfo() {
        return cartInfo;
    }

    public String getMode() {
        return mode;
    }

    public int getNewcount() {
        return newcount;
    }

    /**
     * Overrides the parent's getPaltCoupon, which has the same signature, and returns this field
     * itself rather than a new list. Callers therefore share the parsed list and get null when the
     * key was absent, where the parent's version returns an empty list.
     */
    public List<Coupon> getPaltCoupon() {
        return paltCoupon;
    }

    public PostFee getPostFee() {
        return postFee;
    }

    /**
     * The parent has no setter for its address, so this is the only way to set an address on this
     * class, and it sets only this copy.
     */
    public void setAddress(CartAddress address) {
        this.address = address;
    }

    public void setCartInfo(ConFirmOrderResult.CartInfo cartInfo) {
        this.cartInfo = cartInfo;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNewcount(int newcount) {
        this.newcount = newcount;
    }

    /**
     * Overloads the parent's setPaltCoupon(Map) rather than overriding it; a call with a Map fills
     * the parent's field, which the getPaltCoupon here never reads.
     */
    public void setPaltCoupon(List<Coupon> paltCoupon) {
        this.paltCoupon = paltCoupon;
    }

    public void setPostFee(PostFee postFee) {
        this.postFee = postFee;
    }

    /**
     * Same JSON keys as the parent's TotalCart, but totalWeight is an int here. The cartInfo field
     * does not use this class.
     */
    public static class TotalCart implements Serializable{
        @SerializedName("totalPrice")
        private float totalPrice;
        @SerializedName("totalAfterDiscount")
        private float totalAfterDiscount;
        /**
         * An int while the other totals are floats; Gson refuses a fractional value such as 2.5
         * for an int field, so that input fails parsing.
         */
        @SerializedName("totalDiscount")
        private int totalDiscount;
        @SerializedName("totalTax")
        private float totalTax;
        @SerializedName("totalPostfee")
        private float totalPostfee;
        @SerializedName("number")
        private int number;
        /**
         * An int here but a float in the parent's TotalCart: "totalWeight": 1.5 parses there and
         * fails here.
         */
        @SerializedName("totalWeight")
        private int totalWeight;

        public float getTotalPrice() {
            return totalPrice;
        }

        public float getTotalAfterDiscount() {
            return totalAfterDiscount;
        }

        public int getTotalDiscount() {
            return totalDiscount;
        }

        public float getTotalTax() {
            return totalTax;
        }

        public float getTotalPostfee() {
            return totalPostfee;
        }

        public int getNumber() {
            return number;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalAfterDiscount(float totalAfterDiscount) {
            this.totalAfterDiscount = totalAfterDiscount;
        }

        public void setTotalDiscount(int totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalTax(float totalTax) {
            this.totalTax = totalTax;
        }

        public void setTotalPostfee(float totalPostfee) {
            this.totalPostfee = totalPostfee;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }
        /**
         * Lists all seven fields in declaration order.
         */
        @Override
        public String toString() {
            return "TotalCart{" +
                    "totalPrice=" + totalPrice +
                    ", totalAfterDiscount=" + totalAfterDiscount +
                    ", totalDiscount=" + totalDiscount +
                    ", totalTax=" + totalTax +
                    ", totalPostfee=" + totalPostfee +
                    ", number=" + number +
                    ", totalWeight=" + totalWeight +
                    '}';
        }
    }

    /**
     * Holds the money amounts of one goods line, all as floats; any key missing from the JSON
     * leaves 0.0f. The CartGoods of this file uses this class.
     */
    public static class Price implements Serializable{
        @SerializedName("price")
        private float price;
        @SerializedName("total_price")
        private float totalPrice;
        @SerializedName("discount_price")
        private float discountPrice;
        @SerializedName("total_tax")
        private float totalTax;
        @SerializedName("total_amount")
        private float totalAmount;

        public float getPrice() {
            return price;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public float getDiscountPrice() {
            return discountPrice;
        }

        public float getTotalTax() {
            return totalTax;
        }

        public float getTotalAmount() {
            return totalAmount;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setDiscountPrice(float discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setTotalTax(float totalTax) {
            this.totalTax = totalTax;
        }

        public void setTotalAmount(float totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Matches the parent's CartGoods minus the weight field, so a "weight" key in the JSON is
     * ignored by Gson here.
     */
    public static class CartGoods implements Serializable {


        /**
         * The Java names do not follow the JSON keys: "cart_id" fills goodId and "item_id" fills
         * id. When renaming, keep the annotations so the mapping stays as it is.
         */
        @SerializedName("cart_id")
        private int goodId;
        @SerializedName("item_id")
        private int id;
        @SerializedName("sku_id")
        private int skuId;
        @SerializedName("title")

        private String title;
        @SerializedName("quantity")

        private int quantity;
        @SerializedName("price")

        private Price price;
        @SerializedName("image_default_id")

        private String imgId;


        public int getGoodId() {
            return goodId;
        }

        public int getId() {
            return id;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getTitle() {
            return title;
        }

        public int getQuantity() {
            return quantity;
        }

        public Price getPrice() {
            return price;
        }

        public String getImgId() {
            return imgId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }
    /**
     * Per-shop sums with the same keys and types as the parent's CartCount.
     */
    public static class CartCount implements Serializable {

        @SerializedName("total_amount")
        private float  totalAmount;
        @SerializedName("itemnum")
        private int itemNum;
        @SerializedName("total_fee")
        private float totalFee;
        @SerializedName("total_discount")
        private float totalDiscount;
        /**
         * Kept as a String, like platCouponDiscount below, so the text is passed through unparsed
         * and any arithmetic needs a conversion by the caller.
         */
        @SerializedName("total_coupon_discount")
        private String totalCouponDiscount;
        @SerializedName("total_tax")
        private float totalTax;
        @SerializedName("post_fee")
        private float postFee;
        @SerializedName("total_weight")
        private int totalWeight;
        @SerializedName("platCouponDiscount")
        private String platCouponDiscount;

        public float getTotalAmount() {
            return totalAmount;
        }

        public int getItemNum() {
            return itemNum;
        }

        public float getTotalFee() {
            return totalFee;
        }

        public float getTotalDiscount() {
            return totalDiscount;
        }

        public String getTotalCouponDiscount() {
            return totalCouponDiscount;
        }

        public float getTotalTax() {
            return totalTax;
        }

        public float getPostFee() {
            return postFee;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

        public String getPlatCouponDiscount() {
            return platCouponDiscount;
        }

        public void setTotalAmount(float totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public void setTotalFee(float totalFee) {
            this.totalFee = totalFee;
        }

        public void setTotalDiscount(float totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalCouponDiscount(String totalCouponDiscount) {
            this.totalCouponDiscount = totalCouponDiscount;
        }

        public void setTotalTax(float totalTax) {
            this.totalTax = totalTax;
        }

        public void setPostFee(float postFee) {
            this.postFee = postFee;
        }

        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setPlatCouponDiscount(String platCouponDiscount) {
            this.platCouponDiscount = platCouponDiscount;
        }
    }

    /**
     * Same as the parent's CartShop but without the "ziti_addrs" list, so that key is skipped when
     * parsing into this class.
     */
    public static class CartShop implements Serializable{

        @SerializedName("shop_id")

        private int shopId;
        @SerializedName("shop_name")

        private String shopName;
        @SerializedName("shop_type")

        private String shopType;
        /**
         * Gson builds this map from a JSON object, with the object's property names as the keys
         * and each value read as the CartGoods declared in this file.
         */
        @SerializedName("object")

        private Map<String, CartGoods> cartGoods;
        @SerializedName("cartCount")

        private CartCount cartCount;
        @SerializedName("couponList")
        private List<Coupon> coupons;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public Map<String, CartGoods> getCartGoods() {
            return cartGoods;
        }

        public CartCount getCartCount() {
            return cartCount;
        }

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setCartGoods(Map<String, CartGoods> cartGoods) {
            this.cartGoods = cartGoods;
        }

        public void setCartCount(CartCount cartCount) {
            this.cartCount = cartCount;
        }

        public void setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
        }
    }

    /**
     * Has no getters or setters; its fields are filled by Gson through reflection and are only
     * read by toString.
     */
    public static class Total implements Serializable{
        @SerializedName("payment")
        private float payment;
        @SerializedName("total_fee")
        private float totalFee;
        @SerializedName("total_tax")
        private float totalTax;
        @SerializedName("discount_fee")
        private float discountFee;
        @SerializedName("obtain_point_fee")
        private float obtainPointFee;
        @SerializedName("post_fee")
        private float postFee;
        @SerializedName("totalWeight")
        private float totalWeight;

        @Override
        public String toString() {
            return "Total{" +
                    "payment=" + payment +
                    ", totalFee=" + totalFee +
                    ", totalTax=" + totalTax +
                    ", discountFee=" + discountFee +
                    ", obtainPointFee=" + obtainPointFee +
                    ", postFee=" + postFee +
                    ", totalWeight=" + totalWeight +
                    '}';
        }
    }

    /**
     * The header reads "ConFirmOrderResult" but it prints the fields declared in this class, which
     * shadow the parent's, and it leaves out tips.
     */
    @Override
    public String toString() {
        return "ConFirmOrderResult{" +
                "address=" + address +
                ", mode='" + mode + '\'' +
                ", newcount=" + newcount +
                ", cartInfo=" + cartInfo +
                ", paltCoupon=" + paltCoupon +
                ", postFee=" + postFee +
                '}';
    }
}
