/*
 * Wraps the server's shop endpoints as asynchronous form POSTs that share one API path and differ
 * by method name. The calls cover followed shops, shop detail, shop info and shop goods listings.
 * Several calls come in pairs of overloads, where the shorter one leaves out user_id or
 * shop_cat_id instead of sending a placeholder. Nested abstract callbacks turn each JSON reply
 * into its bean; callers subclass them to receive the result.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.CollectShop;
import com.mitano.shiboat.bean.ShopDetailResult;
import com.mitano.shiboat.bean.ShopGoodsResult;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopService {

    /**
     * The method name is appended after "method=", so every endpoint here is the same path with a
     * different query value.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL+"/index.php/api?method=";

    /**
     * Paged list of the shops a user follows. The callback reads the shop array from the reply's
     * "shopcollect" key.
     */
    public void getCollectShopsList(int userId, int pageNo, int pageSize,
                                    ListCollectShopCallback callback){
        String url = baseUrl+"user.shopcollect.list";
        OkHttpUtils.post().url(url)
                .addParams("user_id",String.valueOf(userId))
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .build().execute(callback);
    }

    /**
     * Shares its endpoint with collectShop(). Only the operation flag differs: 0 here removes the
     * follow, and 1 there adds it.
     */
    public void deleteCollectShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.shopcollect.manage";
        OkHttpUtils.post().url(url)
                .addParams("user_id",String.valueOf(userId))
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("operation",String.valueOf(0))
                .build().execute(callback);
    }

    public void collectShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.shopcollect.manage";
        OkHttpUtils.post().url(url)
                .addParams("user_id",String.valueOf(userId))
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("operation",String.valueOf(1))
                .build().execute(callback);
    }

    /**
     * Variant for a known user; the other overload sends shop_id alone for anonymous viewing.
     */
    public void getShopDetail(int shopId, int userId,ShopDetailResultCallback callback){
        String url = baseUrl+"shop.get.getDetails";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    public void getShopDetail(int shopId,ShopDetailResultCallback callback){
        String url = baseUrl+"shop.get.getDetails";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .build().execute(callback);
    }

    /**
     * Lists all goods of a shop. The overload below adds shop_cat_id to narrow the list to one
     * shop category.
     */
    public void getShopGoods(int shopId, int pageNo, int pageSize,
                             int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.goods";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type", String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .build().execute(callback);
    }

    public void getShopGoods(int shopId, int shopCatId, int pageNo, int pageSize,
                             int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.goods";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("shop_cat_id",String.valueOf(shopCatId))
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type", String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .build().execute(callback);
    }

    /**
     * Overload pair like getShopDetail: this one includes user_id, and the next leaves it out.
     */
    public void getShopInfo(int shopId, int userId,ShopInfoCallback callback){
        String url = baseUrl+"shop.getShopInfor";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    public void getShopInfo(int shopId,ShopInfoCallback callback){
        String url = baseUrl+"shop.getShopInfor";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .build().execute(callback);
    }

    /**
     * Same parameters as getShopGoods, but sent to the promotion-goods method. It reuses
     * ShopGoodsResultCallback, so both replies share one bean shape.
     */
    public void getPromotionShopGoods(int shopId, int pageNo, int pageSize,
                                         int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.promotion.goods";
        OkHttpUtils.post().url(url)
                .addParams("shop_id",String.valueOf(shopId))
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type", String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .build().execute(callback);
    }

    /**
     * Parses the whole reply object into ShopGoodsResult; it is used by both getShopGoods
     * overloads and by getPromotionShopGoods.
     */
    public abstract static class ShopGoodsResultCallback extends BaseCallback<ShopGoodsResult>{
        @Override
        public ShopGoodsResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShopGoodsResult.class);
        }
    }

    public abstract static class ShopDetailResultCallback extends BaseCallback<ShopDetailResult>{
        @Override
        public ShopDetailResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShopDetailResult.class);
        }
    }

    /**
     * Produces a list rather than a wrapper bean, by reading only the "shopcollect" array inside
     * the reply.
     */
    public abstract static class ListCollectShopCallback extends BaseCallback<List<CollectShop>> {
        @Override
        public List<CollectShop> parseResult(JsonObject response, int id) {
            List<CollectShop> list = new ArrayList<>();
            // A reply without the key yields an empty list rather than null, so callers can
            // iterate the result without checking.
            if (response.has("shopcollect"))
                return JsonUtils.parseBeanFromJson(response.getAsJsonArray("shopcollect"),CollectShop.class);
            return list;
        }
    }


    /**
     * Parses the whole reply object into ShopInfoResult for both getShopInfo overloads.
     */
    public abstract static class ShopInfoCallback extends BaseCallback<ShopInfoResult> {
        @Override
        public ShopInfoResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShopInfoResult.class);
        }
    }
}
