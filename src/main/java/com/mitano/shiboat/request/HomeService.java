/*
 * Fetches the home page data with a POST that carries no parameters; no BaseCallback is involved,
 * so the caller's Callback<JsonObject> must read the raw response itself.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.zhy.http.okhttp.callback.Callback;

public class HomeService {
    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

    /**
     * 获取首页数据
     */
    public void getHomeData(Callback<JsonObject> callback) {
        String url = baseUrl + "acapp.homepage";
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(url)
                .build()
                .execute(callback);
    }
}
