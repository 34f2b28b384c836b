/*
 * Wraps the goods endpoints: item details, one page of a shop's goods, the member's collection
 * list, and adding or removing a collected item. Each method posts form parameters and passes the
 * request to the caller's callback. ItemDetailsCallback and ListGoodCallback turn the JSON object
 * from BaseCallback into beans. ListGoodCallback serves both the shop list and the collection
 * list, so both replies are read from a "goods" array. Collecting and uncollecting share one
 * endpoint and differ only in the operation flag.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.HomeGood;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsService {

    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

    /**
     * 获取商品详情
     */
    public void getGoodDetail(int itemId, int userId, ItemDetailsCallback itemDetailsCallback) {
        // This overload also sends user_id; the overload below posts only item_id to the same API
        // method.
        String url = baseUrl + "acerp.item.getItemDetails";
        OkHttpUtils.post().url(url)
                .addParams("item_id", String.valueOf(itemId))
                .addParams("user_id", String.valueOf(userId))
                .build()
                .execute(itemDetailsCallback);
    }

    public void getGoodDetail(int itemId, ItemDetailsCallback itemDetailsCallback) {
        String url = baseUrl + "acerp.item.getItemDetails";
        OkHttpUtils.post().url(url)
                .addParams("item_id", String.valueOf(itemId))
                .build()
                .execute(itemDetailsCallback);
    }

    public static abstract class ItemDetailsCallback extends BaseCallback<ItemDetails> {
        @Override
        public ItemDetails parseResult(JsonObject response, int id) {
            // The whole response object is mapped onto ItemDetails, with no key checked first.
            ItemDetails itemDetails = (ItemDetails) JsonUtils.parseBeanFromJson(response, ItemDetails.class);        //根据商品id获取商品详情
            return itemDetails;
        }
    }


    /**
     * 获取店铺商品列表
     *
     * @param shopId       店铺id
     * @param pageNo       列表页数
     * @param pageSize     每页数量
     * @param order_type   排序方式
     * @param order_by     排序
     * @param itemListCall 回调
     */
    public void getShopGoods(int shopId, int pageNo, int pageSize, int order_type, int order_by, ListGoodCallback itemListCall) {
        // All five ints go as decimal strings and are not checked here; e.g. page 2 of size 20
        // posts page_no "2" and page_size "20".
        String url = baseUrl + "shop.get.goods";
        OkHttpUtils.post().url(url)
                .addParams("shop_id", String.valueOf(shopId))
                .addParams("page_no", String.valueOf(pageNo))
                .addParams("page_size", String.valueOf(pageSize))
                .addParams("order_type", String.valueOf(order_type))
                .addParams("order_by", String.valueOf(order_by))
                .build()
                .execute(itemListCall);
    }

    public static abstract class ListGoodCallback extends BaseCallback<List<HomeGood>> {
        @Override
        public List<HomeGood> parseResult(JsonObject response, int id) {
            // A reply without "goods" yields this empty list, never null.
            List<HomeGood> goods = new ArrayList<>();
            if (response.has("goods")) {
                JsonArray items = response.getAsJsonArray("goods");
                goods = JsonUtils.parseBeanFromJson(items, HomeGood.class);
            }
            return goods;
        }
    }


    /**
     * 获取会员商品收藏列表
     */
    public void getCollectGoods(int userId,
                                ListGoodCallback listGoodCallback) {
        String url = "http://test.mall.example/index.php/api?method=user.new.itemcollect.list";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(userId))
                .build()
                .execute(listGoodCallback);
    }


    /**
     * 添加商品收藏
     */
    public void collectGood(int userId, int itemId,
                            BaseCallback.VoidCallback voidCallback) {
        // operation "1" adds the item, and deleteCollectGood posts the same form with "0"; the
        // item id goes under the camelCase key goodsId, unlike user_id.
        String url = baseUrl + "user.itemcollect.do";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(userId))
                .addParams("operation", String.valueOf(1))        //0:取消收藏 1:收藏
                .addParams("goodsId", String.valueOf(itemId))
                .build()
                .execute(voidCallback);
    }

    /**
     * 取消商品收藏
     */
    public void deleteCollectGood(int userId, int itemId,
                                  BaseCallback.VoidCallback voidCallback) {
        // Identical to collectGood except that operation is "0".
        String url = baseUrl + "user.itemcollect.do";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(userId))
                .addParams("operation", String.valueOf(0))        //0:取消收藏 1:收藏
                .addParams("goodsId", String.valueOf(itemId))
                .build()
                .execute(voidCallback);
    }

}
