/*
 * Fetches brand listings through two callback styles. BrandListResultCallback reads the raw HTTP
 * body itself, while BrandListNewResultCallback goes through BaseCallback. getBrandList posts to
 * category.brand.get.list with or without a brand_id filter, and getBrandListNew uses the .app
 * variant of that method.
 */
package com.mitano.shiboat.request;

import okhttp3.Response;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.BrandListNewResult;
import com.mitano.shiboat.bean.BrandListResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class BrandService {

	private String baseUrl = ModelServiceFactory.BASE_URL
			+ "/index.php/api?method=";

	public BrandService() {
	}

	public static abstract class BrandListResultCallback extends
			com.zhy.http.okhttp.callback.Callback<BrandListResult> {

		@Override
		public BrandListResult parseNetworkResponse(Response response, int i) throws IOException {
			// The body is consumed here, so this callback alone decides what counts as a usable
			// reply.
			JsonObject result = JsonUtils.parseBeanFromJson(response.body().string());

			// Only a reply with a result key is mapped, and the whole top-level object, not the
			// result member, is handed to JsonUtils.
			if (result.has("result")) {
				return JsonUtils
						.parseBeanFromJson(result, BrandListResult.class);
			}

			// Without a result key, the callback's response handler receives null rather than an
			// error, so handlers must check for it.
			return null;
		}
	}

	public static abstract class BrandListNewResultCallback extends
			BaseCallback<BrandListNewResult> {
		@Override
		public BrandListNewResult parseResult(JsonObject result, int errno) {
			return JsonUtils.parseBeanFromJson(result, BrandListNewResult.class);
		}
	}

	/**
	 * 品牌中心
	 *
	 * @param callback
	 */
	public void getBrandList(BrandListResultCallback callback) {
		String url = baseUrl + "category.brand.get.list";
		OkHttpUtils.post().url(url).build().execute(callback);
	}

	/**
	 * 品牌中心
	 *
	 * @param brand_id
	 *            品牌ID
	 * @param callback
	 */
	public void getBrandList(String brand_id, BrandListResultCallback callback) {
		String url = baseUrl + "category.brand.get.list";
		// brand_id is forwarded unchanged as the only form field.
		OkHttpUtils.post().url(url).addParams("brand_id", brand_id).build().execute(callback);
	}

	/**
	 * 品牌中心
	 *
	 * @param callback
	 */
	public void getBrandListNew(BrandListNewResultCallback callback) {
		String url = baseUrl + "category.brand.get.list.app";
		OkHttpUtils.post().url(url).build().execute(callback);
	}
}
