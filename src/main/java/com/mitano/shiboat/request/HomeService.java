package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.f.a.a.b.a_2;

public class HomeService {
    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

    /**
     * 获取首页数据
     */
    public void getHomeData(a_2<JsonObject> callback) {
        String url = baseUrl + "acapp.homepage";
        com.f.a.a.a_2.d()
                .a(url)
                .a()
                .b(callback);
    }
}
