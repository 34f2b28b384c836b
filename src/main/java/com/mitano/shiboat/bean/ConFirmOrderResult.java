/*
 * Gson-mapped model of an order-confirmation response: a default address, cart info, a mode
 * string, a count, platform coupons, fee totals under "post_fee" and the int read from "isTips".
 * The cart tree runs from CartInfo to a TotalCart of whole-cart sums and a map of CartShop keyed
 * by the property names of "resultCartData". Each shop holds a map of CartGoods, each with its
 * Price, plus a CartCount of shop sums, its coupon list and a ziti_addrs list. PostFee carries
 * sums across shops and a map of per-shop Total entries. Fields are filled by deserialization or
 * by setters, and getPaltCoupon is the one getter that does more than return a field: it turns the
 * coupon map into a list.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConFirmOrderResult implements Serializable {


    /**
     * There is no setter for this field in this class, so its value comes from the parsed JSON.
     */
    @SerializedName("def_addr")
    private CartAddress address;
    /**
     * Root of the cart tree; null when "cartInfo" is missing from the response.
     */
    @SerializedName("cartInfo")
    private CartInfo cartInfo;
    @SerializedName("mode")
    private String mode;
    @SerializedName("newcount")
    private int newcount;
    /**
     * Read as a JSON object whose property names become the keys; getPaltCoupon exposes only the
     * values.
     */
    @SerializedName("paltCouponList")
    private Map<String, Coupon> paltCoupon;
    @SerializedName("post_fee")
    private PostFee postFee;
    /**
     * Whatever "isTips" holds must be an integer for Gson to parse it; an absent key leaves 0.
     */
    @SerializedName("isTips")
    private int tips;

    public CartAddress getAddress() {
        return address;
    }

    public CartInfo getCartInfo() {
        return cartInfo;
    }

    public String getMode() {
        return mode;
    }

    public int getNewcount() {
        return newcount;
    }

    // Platform coupons arrive keyed in a map; callers get the values as a list (empty when there are none).
    public List<Coupon> getPaltCoupon() {
        // A new list is built on each call, so callers can change it without touching the map, and
        // two calls return different lists.
        List<Coupon> coupons = new ArrayList<>();
        // The null check covers a response without "paltCouponList", which leaves the map null and
        // would otherwise throw on values(). An empty map just returns the empty list.
        if (paltCoupon != null && paltCoupon.size() != 0) {
            // The order follows the map's iteration. For a map built by Gson that is the order of
            // the keys in the JSON, so {"a": c1, "b": c2} gives [c1, c2].
            for (Coupon coupon : paltCoupon.values()) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    public PostFee getPostFee() {
        return postFee;
    }

    public int getTips() {
        return tips;
    }


    public void setCartInfo(CartInfo cartInfo) {
        this.cartInfo = cartInfo;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNewcount(int newcount) {
        this.newcount = newcount;
    }

    public void setPaltCoupon(Map<String, Coupon> paltCoupon) {
        this.paltCoupon = paltCoupon;
    }

    public void setPostFee(PostFee postFee) {
        this.postFee = postFee;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    /**
     * Whole-cart sums under CartInfo; totalWeight is a float here, so fractional weights parse.
     */
    public static class TotalCart implements Serializable {
        @SerializedName("totalPrice")
        private float totalPrice;
        @SerializedName("totalAfterDiscount")
        private float totalAfterDiscount;
        /**
         * An int among float totals; a fractional value such as 3.5 for "totalDiscount" makes Gson
         * fail the whole parse.
         */
        @SerializedName("totalDiscount")
        private int totalDiscount;
        @SerializedName("totalTax")
        private float totalTax;
        @SerializedName("totalPostfee")
        private float totalPostfee;
        @SerializedName("number")
        private int number;
        @SerializedName("totalWeight")
        private float totalWeight;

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

        public float getTotalWeight() {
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

        public void setTotalWeight(float totalWeight) {
            this.totalWeight = totalWeight;
        }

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
     * The amounts of one goods line as floats; any key missing from the JSON leaves 0.0f.
     */
    public static class Price implements Serializable {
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
     * One goods line. Instances live in CartShop.cartGoods, keyed by the property names of the
     * "object" JSON object.
     */
    public static class CartGoods implements Serializable {


        /**
         * "cart_id" fills goodId and "item_id" fills id, so the Java names do not match the keys;
         * keep the annotations when renaming.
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
        /**
         * A float per goods line, while CartCount.totalWeight is an int, so a fractional weight is
         * accepted here but not in the shop sum.
         */
        @SerializedName("weight")

        private float weight;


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

        public float getWeight() {
            return weight;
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

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }

    /**
     * Sums for one shop, parsed from that shop's "cartCount" object.
     */
    public static class CartCount implements Serializable {

        @SerializedName("total_amount")
        private float totalAmount;
        @SerializedName("itemnum")
        private int itemNum;
        @SerializedName("total_fee")
        private float totalFee;
        /**
         * A float here while TotalCart.totalDiscount is an int, so the same value with a fraction
         * parses here but not there.
         */
        @SerializedName("total_discount")
        private float totalDiscount;
        /**
         * Kept as a String, like platCouponDiscount, so the amount is carried as text and callers
         * must parse it before doing arithmetic.
         */
        @SerializedName("total_coupon_discount")
        private String totalCouponDiscount;
        @SerializedName("total_tax")
        private float totalTax;
        @SerializedName("post_fee")
        private float postFee;
        /**
         * An int, so a fractional "total_weight" fails parsing.
         */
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
     * One shop in the cart, reached through CartInfo.cartShop.
     */
    public static class CartShop implements Serializable {
        @SerializedName("shop_id")

        private int shopId;
        @SerializedName("shop_name")

        private String shopName;
        @SerializedName("shop_type")

        private String shopType;
        /**
         * A list read from "ziti_addrs"; it is null when the key is missing and empty when the
         * JSON array is empty.
         */
        @SerializedName("ziti_addrs")

        private List<Since> sinces;

        public List<Since> getSinces() {
            return sinces;
        }

        public void setSinces(List<Since> sinces) {
            this.sinces = sinces;
        }

        /**
         * Declared after the methods above, but Gson maps fields whatever their position in the
         * class, so this still fills from "object".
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
     * Joins the whole-cart sums and the per-shop map; both are null when their keys are missing.
     */
    public static class CartInfo implements Serializable {

        @SerializedName("totalCart")
        private TotalCart totalCart;
        /**
         * Keys are the property names of the "resultCartData" JSON object, and the values are
         * parsed as CartShop.
         */
        @SerializedName("resultCartData")

        private Map<String, CartShop> cartShop;


        public TotalCart getTotalCart() {
            return totalCart;
        }

        public Map<String, CartShop> getCartShop() {
            return cartShop;
        }


        public void setTotalCart(TotalCart totalCart) {
            this.totalCart = totalCart;
        }

        public void setCartShop(Map<String, CartShop> cartShop) {
            this.cartShop = cartShop;
        }
    }

    /**
     * Has no getters or setters; Gson fills the fields through reflection, and toString is the
     * only code here that reads them.
     */
    public static class Total implements Serializable {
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
     * Fee sums across the order, with the per-shop figures under "shop".
     */
    public static class PostFee implements Serializable {
        /**
         * Built from the "shop" JSON object, whose property names become the keys of the per-shop
         * Total entries.
         */
        @SerializedName("shop")
        private Map<String, Total> totals;
        @SerializedName("totalTax")
        private float totalTax;
        /**
         * The field name copies the key's spelling "disCountfee", so a rename must keep the
         * annotation as it is.
         */
        @SerializedName("disCountfee")
        private float disCountfee;
        @SerializedName("allPostfee")
        private float allPostfee;
        @SerializedName("allPayment")
        private float allPayment;

        public Map<String, Total> getTotals() {
            return totals;
        }

        public float getTotalTax() {
            return totalTax;
        }

        public float getDisCountfee() {
            return disCountfee;
        }

        public float getAllPostfee() {
            return allPostfee;
        }

        public float getAllPayment() {
            return allPayment;
        }

        public void setTotals(Map<String, Total> totals) {
            this.totals = totals;
        }

        public void setTotalTax(float totalTax) {
            this.totalTax = totalTax;
        }

        public void setDisCountfee(float disCountfee) {
            this.disCountfee = disCountfee;
        }

        public void setAllPostfee(float allPostfee) {
            this.allPostfee = allPostfee;
        }

        public void setAllPayment(float allPayment) {
            this.allPayment = allPayment;
        }

        /**
         * Prints totals through the map's toString, which calls Total.toString for each entry.
         */
        @Override
        public String toString() {
            return "PostFee{" +
                    "allPayment=" + allPayment +
                    ", allPostfee=" + allPostfee +
                    ", disCountfee=" + disCountfee +
                    ", totals=" + totals +
                    ", totalTax=" + totalTax +
                    '}';
        }
    }

    /**
     * Leaves out address and tips, and prints paltCoupon as the raw map rather than the list that
     * getPaltCoupon returns.
     */
    @Override
    public String toString() {
        return "ConFirmOrderResult{" +
                ", mode='" + mode + '\'' +
                ", newcount=" + newcount +
                ", cartInfo=" + cartInfo +
                ", paltCoupon=" + paltCoupon +
                ", postFee=" + postFee +
                '}';
    }
}
