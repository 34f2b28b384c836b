/*
 * Wraps the server's search endpoints as asynchronous form POSTs, each sent to one shared API path
 * with the method name as a query value. The results come back through callbacks that turn the
 * JSON reply into beans. search() is the main path. It builds a goods query from paging, ordering,
 * keyword and optional filters. On a first page with a known user, it also sends a separate
 * history update whose outcome is ignored. The nested abstract callbacks only parse the reply, so
 * callers must subclass them to handle the parsed result.
 */
package com.mitano.shiboat.request;

import okhttp3.Call;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.bean.RecentHotSearchResult;
import com.mitano.shiboat.bean.SearchBrandInfoResult;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索service
 */

public class SearchService {
    /**
     * Each method appends its API method name straight onto this prefix, so this must keep ending
     * in "method=".
     */
    private String baseUrl = ModelServiceFactory.BASE_URL+"/index.php/api?method=";

    /**
     * Records a keyword in the user's search history. search() also calls this on every first
     * page, so a caller that calls both on page 1 would send the update twice.
     */
    public void addSearchHistory(String userId, String searchKeyword, BaseCallback.JsonObjectCallback callback){
        String url = baseUrl+"search.history.update";
        OkHttpUtils.post().url(url).addParams("user_id",userId)
                .addParams("search_keywords",searchKeyword).build().execute(callback);
    }

    /**
     * Sends only the user id; the reply goes to the callback unparsed as a JsonObject.
     */
    public void deleteRecentSearch(int userId, BaseCallback.JsonObjectCallback callback){
        String url = baseUrl + "search.history.clean";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .build().execute(callback);
    }

    /**
     * Same endpoint as the no-user overload below, plus user_id. Both always send platform=app.
     */
    public void getRecentHotSearch(int userId, RecentHotSearchResultCallback callback){
        String url = baseUrl + "user.recentHotSearch.get";
        OkHttpUtils.post().url(url).addParams("user_id",String.valueOf(userId))
                .addParams("platform","app")
                .build().execute(callback);
    }

    /**
     * Overload for when no user is known: user_id is left out of the form entirely, not sent
     * empty.
     */
    public void getRecentHotSearch(RecentHotSearchResultCallback callback){
        String url = baseUrl + "user.recentHotSearch.get";
        OkHttpUtils.post().url(url)
                .addParams("platform","app")
                .build().execute(callback);
    }

    /**
     * Sends paging, ordering and keyword on every call, then adds each optional filter only when
     * it is given. A null or empty list leaves its field out, so the server gets no filter rather
     * than an empty one. Multi-valued filters are sent as one comma-separated field.
     */
    public void search(int pageNo, int pageSize,
                       int orderType, int orderBy,
                       String keyWord, String userId,
                       String shopId,
                       List<Country> selectedCountries, List<SearchResult.Brand> selectedBrand, List<SearchResult.Category> selectedCategories,
                       boolean filterCondition,
                       SearchResultCallback callback){
        String url = baseUrl+"get.goods";
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type",String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .addParams("keyword",keyWord);
        // A null userId means anonymous: no user_id is sent and no history is recorded.
        if (userId!=null) {
            builder.addParams("user_id", userId);
            //添加搜索历史
            if(pageNo == 1){
                // The history update is fire-and-forget. Its empty callback drops both success and
                // error, so a failure here never affects the search result.
                addSearchHistory(userId, keyWord, new BaseCallback.JsonObjectCallback() {
                    @Override
                    public  void onError(Call call, Exception e, int id) { }

                    @Override
                    public void onResponse(JsonObject response, int id) { }
                });
            }
        }
        if (shopId!=null) builder.addParams("shop_id",shopId);
        // Country ids are serialized as a JSON array and the brackets are cut off. For ids 3 and
        // 7, "[3,7]" becomes "3,7", and a single id 3 becomes "3".
        if (selectedCountries!=null && selectedCountries.size()>0){
            List<Integer> list = new ArrayList<>();
            for (Country country:selectedCountries)
                list.add(country.getId());
            String countryStr = JsonUtils.bean2json(list);
            builder.addParams("country_id",countryStr.substring(1,countryStr.length()-1));
        }
        if (selectedBrand!=null && selectedBrand.size()>0){
            List<Integer> list = new ArrayList<>();
            for (com.mitano.shiboat.bean.SearchResult.Brand brand: selectedBrand)
                list.add(brand.getId());
            String brandStr = JsonUtils.bean2json(list);
            //如果多品牌,会出现"[1,2,3]"格式,故去掉两端的[]
            builder.addParams("brand_id",brandStr.substring(1,brandStr.length()-1));
        }
        // Same bracket stripping as for countries and brands; categories [12,40] are sent as
        // cat_id=12,40.
        if (selectedCategories!=null && selectedCategories.size()>0){
            List<Integer> list = new ArrayList<>();
            for (com.mitano.shiboat.bean.SearchResult.Category category: selectedCategories)
                list.add(category.getId());
            String categoryStr = JsonUtils.bean2json(list);
            builder.addParams("cat_id",categoryStr.substring(1,categoryStr.length()-1));
        }
        // When set, the field's value is the literal text "bargain_type", not a boolean.
        if (filterCondition)
            builder.addParams("bargain_type","bargain_type");

        builder.build().execute(callback);
    }

    /**
     * Brand listing: brandId is required, while catId and countryId are optional strings the
     * caller has already formatted. The reply is parsed into SearchBrandInfoResult.
     */
    public void searchByBrand(int pageNo, int pageSize,
                              int orderType, int orderBy,
                              int brandId, String catId,
                              String countryId,Boolean bargain,
                              SearchBrandInfoCallback callback){
        String url = baseUrl+"category.get.brandInfo";
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type",String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .addParams("brand_id",String.valueOf(brandId));
        if (countryId!=null)
            builder.addParams("country_id",countryId);
        if (catId!=null)
            builder.addParams("cat_id",catId);
        // A null or false bargain both leave the field out, so when it is sent its value is always
        // "true".
        if (bargain!=null && bargain){
            builder.addParams("bargain_type",String.valueOf(bargain));
        }
        builder.build().execute(callback);
    }

    /**
     * Category listing, the mirror of searchByBrand: catId is required here and brand is optional.
     * The reply uses the same SearchResult bean as search().
     */
    public void searchByCategory(int pageNo, int pageSize,
                                 int orderType, int orderBy,
                                 int catId, String brand,
                                 String country,Boolean bargain,
                                 SearchResultCallback callback){
        String url = baseUrl+"item.cat.item";
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("page_no",String.valueOf(pageNo))
                .addParams("page_size",String.valueOf(pageSize))
                .addParams("order_type",String.valueOf(orderType))
                .addParams("order_by",String.valueOf(orderBy))
                .addParams("cat_id",String.valueOf(catId));
        if (country!=null)
            builder.addParams("country_id",country);
        if (brand!=null)
            builder.addParams("brand_id",brand);
        // As in searchByBrand, bargain_type is only ever sent as "true".
        if (bargain!=null && bargain){
            builder.addParams("bargain_type",String.valueOf(bargain));
        }
        builder.build().execute(callback);
    }

    /**
     * Parses the whole reply object into SearchResult; it is shared by search() and
     * searchByCategory().
     */
    public abstract static class SearchResultCallback extends BaseCallback<SearchResult> {
        @Override
        public SearchResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response, SearchResult.class);
        }
    }

    public abstract static class SearchBrandInfoCallback extends BaseCallback<SearchBrandInfoResult>{
        @Override
        public SearchBrandInfoResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,SearchBrandInfoResult.class);
        }
    }

    public abstract static class RecentHotSearchResultCallback extends BaseCallback<RecentHotSearchResult>{
        @Override
        public RecentHotSearchResult parseResult(JsonObject response, int id) {
            return JsonUtils.parseBeanFromJson(response,RecentHotSearchResult.class);
        }
    }
}
