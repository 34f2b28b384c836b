/*
 * Wraps the server's cart, checkout, trade and after-sales endpoints as asynchronous form POSTs
 * that share one API path. Cart changes mostly go through one operate method, with an operation
 * flag of 1 to add and 0 to remove, plus a count. Structured inputs such as SKU lists and goods
 * info are serialized to JSON and sent as a single form field. The nested static classes either
 * parse replies into beans or carry the JSON key names for those serialized fields.
 */
package com.mitano.shiboat.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ConFirmOrderResult;
import com.mitano.shiboat.bean.CreateTradeResult;
import com.mitano.shiboat.bean.GoodsInfoParameter;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 交易service
 */

public class TransactionService {
    /**
     * Every endpoint is this prefix plus a method name.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL+"/index.php/api?method=";

    //购物车
    public void getCartData(int userId, ShoppingCarResultCallback callback){
        // Loads the user's cart; the reply is parsed into ShoppingCarResult by
        // ShoppingCarResultCallback.
        String url = baseUrl+"shopping.car.bak";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    /**
     * Removes several cart lines in one request. The SkuInfo list is serialized to JSON and sent
     * as the "goods" field, using the item_id and sku_id keys declared on SkuInfo.
     */
    public void delItemFromCar(int userId, List<SkuInfo> skus, BaseCallback.VoidCallback callback){
        String url = baseUrl+"user.shopping.operate.bak";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("goods",JsonUtils.bean2json(skus)).build().execute(callback);
    }

    /**
     * Adjusts a cart line by a signed delta. The sign picks the operation, and the count is always
     * sent as a non-negative number.
     */
    public void updateItemCountToCar(int userId, int num, int itemId, int skuId,
                                     BaseCallback.VoidCallback callback){
        String url = baseUrl+"user.shopping.operate";
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url).addParams("user_id", String.valueOf(userId))
                .addParams("operation", String.valueOf(1)).addParams("goods_id", String.valueOf(itemId))
                .addParams("sku_id", String.valueOf(skuId));
        // A positive num adds num units with operation 1. Otherwise, for example num=-2, it
        // removes 2 units with operation 0. A num of 0 takes the remove branch with count 0.
        if (num > 0) {
            builder.addParams("operation", String.valueOf(1)).addParams("count", String.valueOf(num));
        }else
            builder.addParams("operation", String.valueOf(0)).addParams("count", String.valueOf(-num));
        builder.build().execute(callback);
    }

    /**
     * Adds count units of one SKU, using the operate method with operation 1.
     */
    public void addToCart(int userId, int count, int itemId, int skuId, BaseCallback.VoidCallback callback) {
        String url = baseUrl+"user.shopping.operate";
        String user_id = String.valueOf(userId);
        OkHttpUtils.post().url(url).addParams("count",String.valueOf(count))
                .addParams("goods_id", String.valueOf(itemId)).addParams("sku_id", String.valueOf(skuId))
                .addParams("user_id", user_id).addParams("operation", String.valueOf(1))
                .build().execute(callback);
    }

    /**
     * Mirror of addToCart with operation 0, so count is the number of units to remove.
     */
    public void delCart(int userId, int count, int itemId, int skuId, BaseCallback.VoidCallback callback){
        String url = baseUrl+"user.shopping.operate";
        OkHttpUtils.post().url(url).addParams("count",String.valueOf(count))
                .addParams("goods_id", String.valueOf(itemId))
                .addParams("sku_id", String.valueOf(skuId))
                .addParams("user_id", String.valueOf(userId))
                .addParams("operation", String.valueOf(0))
                .build().execute(callback);
    }

    /**
     * 更新购物车条目选中的优惠方案
     * @param userId
     * @param cartId
     * @param itemPromotionSign
     * @param callback
     */
    public void updateItemPromotionSelectInCar(int userId, int cartId, String itemPromotionSign,
                                               BaseCallback.VoidCallback callback){
        // Shares its endpoint with updateItemCheckStateInCart. Each call sends only the one field
        // it changes, alongside user_id and cart_id.
        String url = baseUrl+"trade.cart.update.simple";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("cart_id",String.valueOf(cartId))
                .addParams("selected_promotion",String.valueOf(itemPromotionSign))
                .build().execute(callback);
    }
    /**
     * 更新购物车条目的选中状态
     * @param userId
     * @param cartId
     * @param isChecked
     * @param callback
     */
    public void updateItemCheckStateInCart(int userId, int cartId, int isChecked,
                                           BaseCallback.VoidCallback callback){
        // isChecked is sent as a number, as passed in; this method does not check its range.
        String url = baseUrl+"trade.cart.update.simple";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("cart_id",String.valueOf(cartId))
                .addParams("is_checked",String.valueOf(isChecked))
                .build().execute(callback);
    }

    /**
     * Asks for checkout data for the cart_info JSON in lJson. rJson only switches the mode: when
     * it is null or empty the normal cart checkout is used, and otherwise mode=fastbuy is added.
     * The content of rJson is never sent.
     */
    public void getComfirmData(int userId,String lJson, String rJson,ConFirmOrderResultCallback callback){
        String url = baseUrl+"shopping.car.checkout.bak_2";
        if (TextUtils.isEmpty(rJson)) {
            OkHttpUtils.post().url(url).addParams("user_id", String.valueOf(userId))
                    .addParams("cart_info", lJson).build().execute(callback);
        }else {
            OkHttpUtils.post().url(url).addParams("user_id", String.valueOf(userId))
                    .addParams("cart_info", lJson).addParams("mode","fastbuy").build().execute(callback);
        }
    }

    /**
     * Files an after-sales request for one order line, identified by the tid and oid strings and a
     * quantity, along with a reason and description. The reply goes to the callback unparsed.
     */
    public void returnGoods(int userId, String tid, String oid, int num,
                            String reason, String description,BaseCallback.JsonObjectCallback callback){
        String url = baseUrl+"aftersales.apply.forapp";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("tid",tid).addParams("oid",oid)
                .addParams("num",String.valueOf(num)).addParams("reason",reason)
                .addParams("description",description).build().execute(callback);
    }

    /**
     * Creates a trade for a delivery address. The goods list is sent as one JSON string field, and
     * is_filter_invalid_items_in_cart is always "yes".
     */
    public void createTrate(int userId, int addrId, List<GoodsInfoParameter> goodsInfo,
                            CreateTradeResultCallback callback){
        String url = baseUrl+"acapp.trade.create";
        String goodsInfoParams = JsonUtils.bean2json(goodsInfo);
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("is_filter_invalid_items_in_cart","yes")
                .addParams("addr_id",String.valueOf(addrId))
                .addParams("goodsInfo",goodsInfoParams)
                .build().execute(callback);
    }

    /**
     * Parses the whole reply object into CreateTradeResult for createTrate().
     */
    public abstract static class CreateTradeResultCallback extends BaseCallback<CreateTradeResult>{
        @Override
        public CreateTradeResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,CreateTradeResult.class);
        }
    }

    /**
     * Writes the raw reply to the log at error level before parsing it into ConFirmOrderResult.
     */
    public abstract static class ConFirmOrderResultCallback extends BaseCallback<ConFirmOrderResult>{
        @Override
        public ConFirmOrderResult parseResult(JsonObject response, int id) {
            Log.e("result",response.toString());
            return JsonUtils.parseBeanFromJson(response,ConFirmOrderResult.class);
        }
    }
    /**
     * Parses the whole reply object into ShoppingCarResult for getCartData().
     */
    public abstract static class ShoppingCarResultCallback extends BaseCallback<ShoppingCarResult>{
        @Override
        public ShoppingCarResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShoppingCarResult.class);
        }
    }

    /**
     * One item/SKU pair. Its SerializedName annotations give the JSON keys item_id and sku_id used
     * when delItemFromCar serializes the list.
     */
    public static class SkuInfo {
        @SerializedName("item_id")
        private int itemId;
        @SerializedName("sku_id")
        private int skuId;

        public SkuInfo(int itemId, int skuId) {
            this.itemId = itemId;
            this.skuId = skuId;
        }

        public int getItemId() {
            return itemId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }

    /**
     * Two parallel lists, meant to pair up by index, with JSON keys cart_id and cart_num. Nothing
     * here checks that the lists have the same length.
     */
    public static class CartInfo {
        @SerializedName("cart_id")
        private List<Integer> cartIds;
        @SerializedName("cart_num")
        private List<Integer> cartNums;

        public List<Integer> getCartIds() {
            return cartIds;
        }

        public List<Integer> getCartNums() {
            return cartNums;
        }

        public void setCartIds(List<Integer> cartIds) {
            this.cartIds = cartIds;
        }

        public void setCartNums(List<Integer> cartNums) {
            this.cartNums = cartNums;
        }
    }

}
