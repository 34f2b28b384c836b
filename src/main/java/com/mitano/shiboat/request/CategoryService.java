/*
 * Loads product categories through the get.cat.info method, sending no parameters for the top
 * level and a cat_id for the children of one category. The matching nested callback maps each
 * reply whole into its result bean through JsonUtils. Both requests share the base URL prefix and
 * keep no other state.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.FirstClassCategoryResult;
import com.mitano.shiboat.bean.SubCategoryResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class CategoryService {

    private String baseUrl = ModelServiceFactory.BASE_URL
            + "/index.php/api?method=";

    public CategoryService() {
    }

    public static abstract class FirstClassCategoryCallback extends
            BaseCallback<FirstClassCategoryResult> {
        @Override
        public FirstClassCategoryResult parseResult(JsonObject result, int errno) {
            return JsonUtils
                    .parseBeanFromJson(result, FirstClassCategoryResult.class);
        }
    }

    public static abstract class SubCategoryResultCallback extends
            BaseCallback<SubCategoryResult> {

        @Override
        public SubCategoryResult parseResult(JsonObject result, int errno) {
            return JsonUtils.parseBeanFromJson(result, SubCategoryResult.class);
        }
    }

    /**
     * 获取一级分类
     *
     * @param callback
     */
    public void getFirstClassCategory(FirstClassCategoryCallback callback) {
        String url = baseUrl + "get.cat.info";
        OkHttpUtils.post().url(url).build().execute(callback);
    }

    /**
     * 获取二级分类
     *
     * @param parentCategoryId
     * @param callback
     */
    public void getSubClassCategory(int parentCategoryId,
                                    SubCategoryResultCallback callback) {
        String url = baseUrl + "get.cat.info";
        // Posts to the same method as getFirstClassCategory; the added cat_id field, such as "12"
        // for parent 12, is the only difference between the two requests.
        OkHttpUtils.post().url(url).addParams("cat_id", parentCategoryId + "").build().execute(callback);
    }
}
