/*
 * Issues the promotion and activity queries: each public method posts a form to one API method
 * under the shared base URL and passes the reply to a typed callback. The nested abstract
 * callbacks fix how the JSON becomes a result. Three of them map the whole result object through
 * JsonUtils, and the shop one pulls an activity array out of it. getTodayHotResult and
 * getCountryGoods hit the same endpoint and differ only in the type value and an added country_id.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ActivityItemListResult;
import com.mitano.shiboat.bean.ActivityListResult;
import com.mitano.shiboat.bean.HomeActivity;
import com.mitano.shiboat.bean.TodayHotResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesService {

	/**
	 * Same prefix as the other request services; each call appends its own API method name.
	 */
	private String baseUrl = ModelServiceFactory.BASE_URL
			+ "/index.php/api?method=";

	public ActivitiesService() {
	}

	public static abstract class ActivityListResultCallback extends
			BaseCallback<ActivityListResult> {
		@Override
		public ActivityListResult parseResult(JsonObject result, int adustnum) {
			return JsonUtils.parseBeanFromJson(result, ActivityListResult.class);
		}
	}
	/**
	 * Both the today-hot query and the per-country query deliver into this type, since both post
	 * to promotion.today.activity.
	 */
	public static abstract class TodayHotResultCallback extends
			BaseCallback<TodayHotResult> {
		@Override
		public TodayHotResult parseResult(JsonObject result, int adustnum) {
			return JsonUtils.parseBeanFromJson(result, TodayHotResult.class);
		}
	}



	public static abstract class ActivityItemListResultCallback extends
			BaseCallback<ActivityItemListResult> {
		@Override
		public ActivityItemListResult parseResult(JsonObject result, int adustnum) {
			return JsonUtils.parseBeanFromJson(result,
					ActivityItemListResult.class);
		}
	}



	/**
	 * 查活动列表
	 * 
	 * @param callback
	 */
	public void listStartActivity(ActivityListResultCallback callback) {
		String url = baseUrl + "promotion.activity.list.app";
		// The request carries no form fields, only the method name in the URL.
		OkHttpUtils.post().url(url).build().execute(callback);
	}

	/**
	 * 查询商品活动列表
	 * 
	 * @param activity_id
	 *            活动id
	 * @param orderType
	 *            排序类型
	 * @param orderBy
	 *            排序规则
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每页多少条
	 * @param callback
	 */
	public void getActivityItemList(String activity_id, int pageNo,
									int pageSize, int orderType, int orderBy,
									ActivityItemListResultCallback callback) {
		// Arguments arrive in the order pageNo, pageSize, orderType, orderBy, and each number is
		// sent as decimal text.
		String url = baseUrl + "promotion.activity.item.list";
		// Besides the caller's values, fixed literal strings are always sent for start_time,
		// end_time and status; none of them comes from the arguments.
		OkHttpUtils.post().url(url).addParams("activity_id", activity_id).addParams("start_time", "sthan").addParams("end_time", "bthan").addParams("status", "agree").addParams("page_no", pageNo + "").addParams("page_size", pageSize + "").addParams("order_type", orderType + "").addParams("order_by", orderBy + "").build().execute(callback);
	}

	/**
	 * 查询商品今日活动商品列表
	 *
	 * @param orderType
	 *            排序类型
	 * @param orderBy
	 *            排序规则
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每页多少条
	 * @param callback
	 */
	public void getTodayHotResult(int pageNo,
									int pageSize, int orderType, int orderBy,
									TodayHotResultCallback callback) {
		String url = baseUrl + "promotion.today.activity";
		// type is fixed at "0" here; getCountryGoods sends "2" to the same method and adds
		// country_id.
		OkHttpUtils.post().url(url).addParams("type",0 +"").addParams("page_no", pageNo + "").addParams("page_size", pageSize + "").addParams("order_type", orderType + "").addParams("order_by", orderBy + "").build().execute(callback);
	}



	/**
	 * 根据国家查询今日最热商品
	 *
	 * @param country_istd
	 *            国家id
	 * @param orderType
	 *            排序类型
	 * @param orderBy
	 *            排序规则
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每页多少条
	 * @param callback
	 */
	public void getCountryGoods( int country_istd,int pageNo, int pageSize, int orderType, int orderBy,
								 TodayHotResultCallback callback) {
		String url = baseUrl + "promotion.today.activity";
		// For example, country_istd 86 with page 1 of size 20 sends type=2, country_id=86,
		// page_no=1 and page_size=20, plus the two ordering values.
		OkHttpUtils.post().url(url).addParams("type", 2+"").addParams("country_id",country_istd+"").addParams("page_no", pageNo + "").addParams("page_size", pageSize + "").addParams("order_type", orderType + "").addParams("order_by", orderBy + "").build().execute(callback);
	}

	/**
	 * Unlike the callbacks above, this one reads an array out of the result instead of mapping the
	 * whole object.
	 */
	public static abstract class ListActivityCallback extends
			BaseCallback<List<HomeActivity>> {
		@Override
		public List<HomeActivity> parseResult(JsonObject result, int errno) {
			// Starting with an empty list means a result lacking an activity key yields an empty
			// list instead of null.
			List<HomeActivity> list = new ArrayList<>();

			if (result.has("activity")) {
				list = JsonUtils.parseBeanFromJson(result.getAsJsonArray("activity"), HomeActivity.class);
			}

			return list;
		}
	}

	/**
	 * 查询店铺促销
	 *
	 * @param shopId
	 *            店id
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每页多少条
	 * @param callback
	 */
	public void getShopActivities(int shopId, int pageNo, int pageSize,
			ListActivityCallback callback) {
		String url = baseUrl + "shop.get.activity";
		// shop_id, page_no and page_size go as decimal text, and ListActivityCallback reads the
		// reply.
		OkHttpUtils.post().url(url).addParams("shop_id", shopId + "").addParams("page_no", pageNo + "").addParams("page_size", pageSize + "").build().execute(callback);
	}
}
