/*
 * Fetches the shop home page JSON with one GET and turns it into a flat, ordered list of HomeGrid
 * rows for a home screen to render. handleData walks the result object in a fixed section order:
 * focus banner, coupon, today's new, today's sale, national, brands, floors and selection. Most
 * sections add a title row, then either one row holding the whole list or one row per item, each
 * tagged with a HomeGridType. Sections that are absent or fail their checks are left out, and an
 * exception anywhere yields an empty list instead.
 */
package com.mitano.shiboat.cache;

import okhttp3.Request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Floor;
import com.mitano.shiboat.common.JsonUtils;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.entity.item.GetCoupon;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.ui.home.HomeGrid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class HomeDataDownloaderTask extends AsyncTask<Void, Void, List<HomeGrid>> {
    /**
     * The API operation is selected by the method query parameter; this request is a plain GET
     * with no signature fields.
     */
    private String url = com.mitano.shiboat.BuildConfig.SHOP_URL + "/index.php/api?method=acapp.homepage.new";
    private Context context;

    public HomeDataDownloaderTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<HomeGrid> doInBackground(Void... voids) {
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // execute runs synchronously on the background thread, and body().string() reads the
            // whole response into memory.
            String string = AppController.okHttpClient.newCall(request).execute()
                    .body().string();
            Log.e("数据", string);
            return handleData(string);
        } catch (Exception e) {
            e.printStackTrace();
            // Network errors and any parse exception inside handleData both land here, so one
            // malformed section empties the entire home page rather than dropping just that
            // section.
            return new ArrayList<>();
        }
    }

    private List<HomeGrid> handleData(String json) {
        List<HomeGrid> homeGrids = new ArrayList<>();
        JsonObject jsonObject = new Gson().fromJson(json,
                JsonObject.class);
        // Every section lives under result. If result is missing, object is null and the first has
        // call throws, which ends in the empty list above.
        JsonObject object = jsonObject.getAsJsonObject("result");
        /*Focus Image Show*/
        if (object.has("recommendPic")) {
            JsonElement element = object.get("recommendPic");
            // This section checks for null and type before parsing, unlike the later ones, so a
            // null or non-object value is skipped rather than thrown on.
            if (!element.isJsonNull() && element.isJsonObject()) {
                JsonObject focus = element.getAsJsonObject();
                if (focus.has("data")) {
                    JsonElement data = focus.get("data");
                    if (!data.isJsonNull() && data.isJsonArray()) {
                        Type dataType = new TypeToken<List<FocusEntity>>() {}.getType();
                        List<FocusEntity> focusEntities = new Gson().fromJson(data, dataType);
                        // The whole banner list goes into a single Focus row, with no title row
                        // before it.
                        HomeGrid one = new HomeGrid();
                        one.setGridType(HomeGridType.Focus);
                        one.setFocusEntities(focusEntities);
                        homeGrids.add(one);
                    }
                }
            }

        }
        /*Get Coupon*/
        if (object.has("getCoupon")) {
            JsonObject coupon = object.get("getCoupon").getAsJsonObject();
            if (coupon.has("title")) {
                HomeGrid grid = new HomeGrid();
                // Presence is tested on title, but only data is read, and a missing or non-object
                // data throws. The coupon gets a single GETCOUPON row with no title row.
                JsonObject couponData = coupon.get("data").getAsJsonObject();
                HomeGrid one = new HomeGrid();
                GetCoupon couponShow = JsonUtils.parseBeanFromJson(couponData.toString(), GetCoupon.class);
                one.setGridType(HomeGridType.GETCOUPON);
                one.setCoupon(couponShow);
                homeGrids.add(one);
            }
        }
        /*Today New Show*/
        if (object.has("todayNew")) {
            JsonElement newElement = object.get("todayNew");
            if (newElement.isJsonObject()) {
                JsonObject todayNew = newElement.getAsJsonObject();
                if (todayNew.has("title")) {
                    // A JSON null data is skipped, but a missing data key makes get return null
                    // and throws.
                    if (!todayNew.get("data").isJsonNull()) {
                        JsonArray data = todayNew.get("data").getAsJsonArray();
                        // Fewer than three items hides the section entirely, title included; for
                        // example, two items produce no rows at all.
                        if (data != null && data.size() > 2) {
                            /*Data title begin*/
                            HomeGrid one = new HomeGrid();
                            HomeTitle dataTitle = new HomeTitle();
                            dataTitle.setTitle(todayNew.get("title").getAsString());
                            dataTitle.setShowMore(false);
                            one.setTitle(dataTitle);
                            dataTitle.setShowMoreInfo("更多");
                            one.setGridType(HomeGridType.Title);
                            homeGrids.add(one);
                            /*Data grid begin*/
                            Type type = new TypeToken<Merchandise>() {}.getType();
                            HomeGrid homeGrid = new HomeGrid();
                            // All items go into one GoodsGridList row rather than one row per
                            // item, preceded by the Title row above.
                            homeGrid.setGridType(HomeGridType.GoodsGridList);
                            List<Merchandise> merchandiseList = new ArrayList<>(data.size());
                            for (int i = 0; i < data.size(); i++) {
                                Merchandise merchandise = new Gson()
                                        .fromJson(data.get(i), type);
                                merchandiseList.add(merchandise);
                            }
                            homeGrid.setMerchandises(merchandiseList);
                            homeGrids.add(homeGrid);
                        }
                    }
                }
            }
        }
        if (object.has("todaySale")) {
            /**
             * Today sale title show
             */
            JsonObject todaySale = object.getAsJsonObject("todaySale");
            if (todaySale != null && todaySale.has("title")) {
                if (!todaySale.get("data").isJsonNull()) {
                    JsonArray data = todaySale.get("data").getAsJsonArray();
                    // Same rule as todayNew: at least three sale items are required before
                    // anything is added.
                    if (data.size() > 2) {
                        HomeGrid one = new HomeGrid();
                        HomeTitle dataTitle = new HomeTitle();
                        dataTitle.setTitle(todaySale.get("title").getAsString());
                        dataTitle.setShowMore(true);
                        dataTitle.setShowMoreInfo("更多");
                        one.setTitle(dataTitle);
                        // The sale title uses its own TodayHotTitle type and, unlike the other
                        // titles, shows the more link.
                        one.setGridType(HomeGridType.TodayHotTitle);
                        homeGrids.add(one);

                        /**
                         * Today sale list
                         */
                        Type type = new TypeToken<SaleEntity>() {}.getType();
                        HomeGrid homeGrid = new HomeGrid();
                        homeGrid.setGridType(HomeGridType.GoodsGridList);
                        List<SaleEntity> saleEntities = new ArrayList<>(data.size());
                        for (int i = 0; i < data.size(); i++) {
                            SaleEntity sale = new Gson().fromJson(data
                                    .get(i), type);
                            // Only the first sale sets the title's countdown. end_time is in
                            // seconds, so it is scaled to milliseconds in long arithmetic. For
                            // example, an end 60 s ahead gives a countdown of 60000 ms, and an end
                            // already past gives a negative value.
                            if (i == 0) {
                                dataTitle.setCountDown
                                        (sale.getEnd_time() * 1000L -
                                                System.currentTimeMillis());
                                dataTitle.setEndTime(sale.getEnd_time() * 1000L);
                            }
                            saleEntities.add(sale);
                        }
                        homeGrid.setSales(saleEntities);
                        // Sale items share one GoodsGridList row like todayNew, but they are
                        // stored through setSales.
                        homeGrids.add(homeGrid);
                    }
                }
            }
        }
        if (object.has("national")) {
            /*Country title*/
            JsonObject national = object.get("national").getAsJsonObject();
            if (national != null && national.has("title")) {
                HomeGrid one = new HomeGrid();
                HomeTitle dataTitle = new HomeTitle();
                dataTitle.setTitle(national.get("title").getAsString());
                dataTitle.setShowMore(false);
                one.setTitle(dataTitle);
                one.setGridType(HomeGridType.Title);
                homeGrids.add(one);
                /*Country List*/
                JsonArray data = national.get("data").getAsJsonArray();
                Type type = new TypeToken<National>() {}.getType();
                for (int i = 0; i < data.size(); i++) {
                    HomeGrid homeGrid = new HomeGrid();
                    homeGrid.setGridType(HomeGridType.COUNTRY);
                    National sale = new Gson().fromJson(data
                            .get(i), type);
                    homeGrid.setNational(sale);
                    homeGrids.add(homeGrid);
                }
            }

        }
        if (object.has("recommendBrands")) {
            JsonObject brand = object.get("recommendBrands").getAsJsonObject();
            if (brand.has("title")) {
                /*Brand title*/
                HomeGrid one = new HomeGrid();
                HomeTitle dataTitle = new HomeTitle();
                dataTitle.setTitle(brand.get("title").getAsString());
                dataTitle.setShowMore(false);
                one.setTitle(dataTitle);
                one.setGridType(HomeGridType.Title);
                homeGrids.add(one);
                /*Brand List*/
                JsonArray data = brand.get("data").getAsJsonArray();
                Type type = new TypeToken<Brand>() {}.getType();
                for (int i = 0; i < data.size(); i++) {
                    HomeGrid homeGrid = new HomeGrid();
                    homeGrid.setGridType(HomeGridType.Brand);
                    Brand sale = new Gson().fromJson(data
                            .get(i), type);
                    homeGrid.setBrand(sale);
                    homeGrids.add(homeGrid);
                }
            }

        }
        if (object.has("floor")) {
            JsonElement floor = object.get("floor");
            if (floor.isJsonArray()) {
                JsonArray floors = floor.getAsJsonArray();
                // Each floor yields two rows: a Title row named from the floor, then a content row
                // holding the whole Floor object.
                for (JsonElement jsonElement : floors) {
                    Type type = new TypeToken<Floor>() {}.getType();
                    Floor floorItem = new Gson().fromJson(jsonElement, type);
                    HomeGrid floorTitle = new HomeGrid();
                    HomeTitle title = new HomeTitle();
                    title.setTitle(floorItem.getName());
                    title.setShowMore(false);
                    floorTitle.setTitle(title);
                    floorTitle.setGridType(HomeGridType.Title);
                    homeGrids.add(floorTitle);
                    /*Floor content*/
                    HomeGrid homeGrid = new HomeGrid();
                    homeGrid.setFloor(floorItem);
                    // Type 1 selects the first layout; every other value, including 0 or an
                    // unknown type, falls to FLOOR_TYPE_TWO.
                    if (floorItem.getType() == 1) {
                        homeGrid.setGridType(HomeGridType.FLOOR_TYPE_ONE);
                    } else {
                        homeGrid.setGridType(HomeGridType.FLOOR_TYPE_TWO);

                    }
                    homeGrids.add(homeGrid);
                }

            }
        }
        if (object.has("select")) {
            JsonObject select = object.get("select").getAsJsonObject();
            if (select.has("title")) {
                HomeGrid one = new HomeGrid();
                HomeTitle dataTitle = new HomeTitle();
                dataTitle.setTitle(select.get("title").getAsString());
                dataTitle.setShowMore(false);
                // The selection title carries an icon resource as its view type; no other title
                // here sets one.
                dataTitle.setViewType(R.mipmap.ic_list_black);
                one.setTitle(dataTitle);
                one.setGridType(HomeGridType.Title);
                homeGrids.add(one);
                JsonArray data = select.get("data").getAsJsonArray();
                Type type = new TypeToken<Merchandise>() {}.getType();
                for (int i = 0; i < data.size(); i++) {
                    HomeGrid homeGrid = new HomeGrid();
                    Merchandise merchandise = new Gson().fromJson(data.get(i),
                            type);
                    // Selected goods use GoodsGridDetail with one row per item, instead of the
                    // shared grid row used by todayNew and todaySale.
                    homeGrid.setGridType(HomeGridType.GoodsGridDetail);
                    homeGrid.setMerchandise(merchandise);
                    homeGrids.add(homeGrid);

                }
            }
        }
        // The order of the returned rows follows the order of the checks above, not the order of
        // keys in the JSON.
        return homeGrids;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

}
