/*
 * Wraps the coupon endpoints. Each public method posts form parameters to baseUrl plus an API
 * method name, hands the request to the caller's callback and returns at once. The nested abstract
 * callbacks implement only parseResult, turning the JSON object supplied by BaseCallback into
 * beans, and leave the other callback methods to the caller. The claim calls take a plain
 * BaseCallback, so how their replies are read depends on the subclass the caller passes.
 */
package com.mitano.shiboat.request;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Coupon;
import com.mitano.shiboat.bean.CouponAdd;
import com.mitano.shiboat.bean.CouponGet;
import com.mitano.shiboat.bean.CouponGoods;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponService {

    /**
     * Each URL is this prefix plus a method name, e.g. BASE_URL +
     * "/index.php/api?method=user.coupon.list", so the API method travels in the query string
     * while the other values go in the form body.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";


    /**
     * 我的优惠券
     */
    public void getUserCoupon(int user_id, int is_valid, CouponCallBack
            couponCallBack) {
        // Both ints are sent as decimal strings, e.g. is_valid 1 becomes "1".
        String url = baseUrl + "user.coupon.list";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("is_valid", String.valueOf(is_valid))
                .build()
                .execute(couponCallBack);
    }

    public static abstract class CouponCallBack extends BaseCallback<List<Coupon>> {
        @Override
        public List<Coupon> parseResult(JsonObject response, int id) {
            // An absent "coupons" key leaves this empty list in place, so callers never receive
            // null from this parser.
            List<Coupon> coupons = new ArrayList<Coupon>();

            if (response.has("coupons")) {
                JsonArray items = response.getAsJsonArray("coupons");
                coupons = JsonUtils.parseBeanFromJson(items, Coupon.class);
            }
            return coupons;
        }
    }


    /**
     * 领取店铺优惠券
     */
    public void getShopCoupon(int user_id, String coupon_id, BaseCallback callBack) {
        // Posts the same two parameters as getCoupon below, but under a different API method name.
        String url = baseUrl + "user.coupon.getCode";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("coupon_id", coupon_id)
                .build()
                .execute(callBack);
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(int user_id, String coupon_id, BaseCallback callBack) {
        String url = baseUrl + "acpromotion.user.coupon.getCode";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("coupon_id", coupon_id)
                .build()
                .execute(callBack);
    }


    /**
     * 获取店铺, 赠送优惠券
     *
     * @param is_cansend  是否可领取
     */
    public void getCouponList(String user_id, int is_cansend, GetCouponCallBack
            getCouponCallBack) {
        // user_id is already a String, so String.valueOf passes it through unchanged and turns
        // null into the text "null"; is_merge_shop_coupons is always "yes".
        String url = baseUrl + "acpromotion.coupon.list";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("is_cansend", String.valueOf(is_cansend))
                .addParams("is_merge_shop_coupons", "yes")
                .build()
                .execute(getCouponCallBack);
    }

    public static abstract class GetCouponCallBack extends BaseCallback<List<CouponGet>> {
        @Override
        public List<CouponGet> parseResult(JsonObject response, int id) {
            // Does the same extraction as CouponCallBack, but into CouponGet beans, and writes the
            // raw reply, the array and the final count to the error log on every call.
            List<CouponGet> coupons = new ArrayList<>();
            Log.e("有数据", response.toString());

            if (response.has("coupons")) {
                JsonArray items = response.getAsJsonArray("coupons");
                Log.e("有数据", items.toString());
                coupons = JsonUtils.parseBeanFromJson(items, CouponGet.class);
            }
            Log.e("有数据" , "coupons" + coupons.size());
            return coupons;
        }
    }

    /**
     * 兑换优惠券
     */
    public void addCoupon(int user_id, String coupon_code, AddCouponCallBack
            addCouponCallBack) {
        String url = baseUrl + "user.coupon.exchangeCoupon";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("coupon_code", coupon_code)
                .build()
                .execute(addCouponCallBack);
    }

    public static abstract class AddCouponCallBack extends BaseCallback<CouponAdd> {
        @Override
        public CouponAdd parseResult(JsonObject response, int id) {
            // The whole reply, not a nested key, is mapped onto one CouponAdd.
            CouponAdd couponAdd = JsonUtils.parseBeanFromJson(response, CouponAdd.class);
            return couponAdd;
        }
    }


    /**
     * 优惠券可用商品
     *
     * @param isPlat　判断优惠券种类　是否是平台
     */
    public void couponUsed(String coupon_ids, boolean isPlat, CouponGoodsCallBack
            couponGoodsCallBack) {
        String url = baseUrl + "promotion.couponitem.list";
        // true sends coupon_type "plat" and false sends an empty string; coupon_ids is one string
        // posted unchanged under the key coupon_id.
        String isPlatStr = isPlat ? "plat" : "";
        OkHttpUtils.post().url(url)
                .addParams("coupon_id", coupon_ids)
                .addParams("coupon_type", isPlatStr)
                .build()
                .execute(couponGoodsCallBack);
    }

    public static abstract class CouponGoodsCallBack extends BaseCallback<List<CouponGoods>> {
        @Override
        public List<CouponGoods> parseResult(JsonObject response, int id) {
            // Reads "list" rather than "coupons"; when that key is missing, the empty list is
            // returned and the logged count is 0.
            List<CouponGoods> couponGoodsList = new ArrayList<>();
            Log.e("有数据", response.toString());

            if (response.has("list")) {
                JsonArray items = response.getAsJsonArray("list");
                Log.e("有数据", items.toString());
                couponGoodsList = JsonUtils.parseBeanFromJson(items, CouponGoods.class);
            }
            Log.e("有数据" , "coupons" + couponGoodsList.size());
            return couponGoodsList;
        }
    }
}
