package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.CollectShop;
import com.mitano.shiboat.bean.ShopDetailResult;
import com.mitano.shiboat.bean.ShopGoodsResult;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.f.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class ShopService {

    private String baseUrl = ModelServiceFactory.BASE_URL+"/index.php/api?method=";

    public void getCollectShopsList(int userId, int pageNo, int pageSize,
                                    ListCollectShopCallback callback){
        String url = baseUrl+"user.shopcollect.list";
        a_2.d().a(url)
                .a("user_id",String.valueOf(userId))
                .a("page_no",String.valueOf(pageNo))
                .a("page_size",String.valueOf(pageSize))
                .a().b(callback);
    }

    public void deleteCollectShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.shopcollect.manage";
        a_2.d().a(url)
                .a("user_id",String.valueOf(userId))
                .a("shop_id",String.valueOf(shopId))
                .a("operation",String.valueOf(0))
                .a().b(callback);
    }

    public void collectShop(int userId, int shopId, BaseCallback.BooleanCallback callback){
        String url = baseUrl+"user.shopcollect.manage";
        a_2.d().a(url)
                .a("user_id",String.valueOf(userId))
                .a("shop_id",String.valueOf(shopId))
                .a("operation",String.valueOf(1))
                .a().b(callback);
    }

    public void getShopDetail(int shopId, int userId,ShopDetailResultCallback callback){
        String url = baseUrl+"shop.get.getDetails";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a("user_id",String.valueOf(userId))
                .a().b(callback);
    }

    public void getShopDetail(int shopId,ShopDetailResultCallback callback){
        String url = baseUrl+"shop.get.getDetails";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a().b(callback);
    }

    public void getShopGoods(int shopId, int pageNo, int pageSize,
                             int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.goods";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a("page_no",String.valueOf(pageNo))
                .a("page_size",String.valueOf(pageSize))
                .a("order_type", String.valueOf(orderType))
                .a("order_by",String.valueOf(orderBy))
                .a().b(callback);
    }

    public void getShopGoods(int shopId, int shopCatId, int pageNo, int pageSize,
                             int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.goods";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a("shop_cat_id",String.valueOf(shopCatId))
                .a("page_no",String.valueOf(pageNo))
                .a("page_size",String.valueOf(pageSize))
                .a("order_type", String.valueOf(orderType))
                .a("order_by",String.valueOf(orderBy))
                .a().b(callback);
    }

    public void getShopInfo(int shopId, int userId,ShopInfoCallback callback){
        String url = baseUrl+"shop.getShopInfor";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a("user_id",String.valueOf(userId))
                .a().b(callback);
    }

    public void getShopInfo(int shopId,ShopInfoCallback callback){
        String url = baseUrl+"shop.getShopInfor";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a().b(callback);
    }

    public void getPromotionShopGoods(int shopId, int pageNo, int pageSize,
                                         int orderType, int orderBy,ShopGoodsResultCallback callback){
        String url = baseUrl+"shop.get.promotion.goods";
        a_2.d().a(url)
                .a("shop_id",String.valueOf(shopId))
                .a("page_no",String.valueOf(pageNo))
                .a("page_size",String.valueOf(pageSize))
                .a("order_type", String.valueOf(orderType))
                .a("order_by",String.valueOf(orderBy))
                .a().b(callback);
    }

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

    public abstract static class ListCollectShopCallback extends BaseCallback<List<CollectShop>> {
        @Override
        public List<CollectShop> parseResult(JsonObject response, int id) {
            List<CollectShop> list = new ArrayList<>();
            if (response.has("shopcollect"))
                return JsonUtils.parseBeanFromJson(response.getAsJsonArray("shopcollect"),CollectShop.class);
            return list;
        }
    }


    public abstract static class ShopInfoCallback extends BaseCallback<ShopInfoResult> {
        @Override
        public ShopInfoResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,ShopInfoResult.class);
        }
    }
}
