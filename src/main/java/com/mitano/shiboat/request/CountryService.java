/*
 * Lists countries from the country.list method and delivers them as a List<Country> through
 * ListCountryCallback. The overload without paging arguments asks for page 1 with 200 rows, so one
 * call covers at most 200 entries.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryService {

    private String baseUrl = ModelServiceFactory.BASE_URL
            + "/index.php/api?method=";

    public CountryService() {
    }

    public static abstract class ListCountryCallback extends
            BaseCallback<List<Country>> {
        @Override
        public List<Country> parseResult(JsonObject result, int errno) {
            // An empty list is the fallback when the result lacks a list array.
            List<Country> list = new ArrayList<>();

            if (result.has("list")) {
                list = JsonUtils.parseBeanFromJson(result.getAsJsonArray("list"),
                        Country.class);
            }

            return list;
        }
    }

    /**
     * 查询所有国家
     *
     * @param callback
     */
    public void getCountries(ListCountryCallback callback) {
        // Fixed at page 1 with a size of 200; reaching more countries than that needs the paged
        // overload.
        getCountries(1, 200, callback);
    }

    /**
     * 分页查询国家
     *
     * @param pageNo
     *            页码
     * @param pageSize
     *            每页返回行数
     * @param callback
     */
    public void getCountries(int pageNo, int pageSize,
                             ListCountryCallback callback) {
        String url = baseUrl + "country.list";
        // page_no and page_size go as decimal text, so page 2 of 50 sends "2" and "50".
        OkHttpUtils.post().url(url).addParams("page_no", pageNo + "").addParams("page_size", pageSize + "")

                .build().execute(callback);
    }
}
