/*
 * Wraps the server's endpoints for a user's saved items and followed shops as asynchronous form
 * POSTs that share one API path. Each list call has a result callback that parses the reply into a
 * bean. Add and delete calls report through a BooleanCallback.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ItemCollectListResult;
import com.mitano.shiboat.bean.ShopCollectListResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 用户数据管理service
 */

public class UserDataManagementService {
    /**
     * Method names are appended after "method=" to form each endpoint.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL+"/index.php/api?method=";

    /**
     * 获取收藏商品列表
     * @param userId
     * @param callback
     */
    public void getItemCollectList(int userId, ItemCollectListResultCallback callback){
        // Sends only user_id, with no paging fields, so the request itself does not limit the
        // number of items.
        String url = baseUrl+"user.new.itemcollect.list";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    /**
     * 添加收藏商品
     * @param userId
     * @param itemId
     * @param callback
     */
    public void addItem(int userId, int itemId, BaseCallback.BooleanCallback callback){
        // Add and delete take the same two ids and differ only in the method name.
        String url = baseUrl+"user.itemcollect.add";
        OkHttpUtils.post().url(url).addParams("item_id",String.valueOf(itemId))
                .addParams("user_id",String.valueOf(userId)).build().execute(callback);
    }

    /**
     * 删除收藏商品
     * @param userId
     * @param itemId
     * @param callback
     */
    public void deleteItem(int userId, int itemId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.itemcollect.del";
        OkHttpUtils.post().url(url).addParams("item_id",String.valueOf(itemId))
                .addParams("user_id",String.valueOf(userId)).build().execute(callback);
    }

    /**
     * 获取收藏店铺
     */
    public void getShopCollectList(int userId, ShopCollectListResultCallback callback){
        // Uses the same method name as ShopService.getCollectShopsList, but sends no page fields
        // and parses the reply into ShopCollectListResult rather than a list.
        String url = baseUrl+"user.shopcollect.list";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    /**
     * 添加店铺
     * @param userId
     * @param shopId
     * @param callback
     */
    public void addShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        // Follows a shop through the add method, not the manage method with an operation flag that
        // ShopService uses.
        String url = baseUrl+"user.shopcollect.add";
        OkHttpUtils.post().url(url).addParams("shop_id",String.valueOf(shopId))
                .addParams("user_id",String.valueOf(userId)).build().execute(callback);
    }

    /**
     * 删除收藏店铺
     * @param userId
     * @param shopId
     * @param callback
     */
    public void deleteShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.shopcollect.del";
        OkHttpUtils.post().url(url).addParams("shop_id", String.valueOf(shopId))
                .addParams("user_id",String.valueOf(userId)).build().execute(callback);
    }

    /**
     * Parses the whole reply object into ItemCollectListResult; callers subclass it to receive the
     * bean.
     */
    public abstract static class ItemCollectListResultCallback extends BaseCallback<ItemCollectListResult> {
        @Override
        public ItemCollectListResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ItemCollectListResult.class);
        }
    }

    /**
     * Parses the whole reply object into ShopCollectListResult for getShopCollectList().
     */
    public abstract static class ShopCollectListResultCallback extends BaseCallback<ShopCollectListResult>{
        @Override
        public ShopCollectListResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShopCollectListResult.class);
        }
    }
}
