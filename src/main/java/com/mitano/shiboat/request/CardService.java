/*
 * Handles gift-card requests for a user: listing cards of one type, binding a card by code and
 * key, and checking a card by code. Listing and binding replies go through the nested callbacks.
 * These read the giftcarts array or a data object from the result and fall back to an empty list
 * or a fresh Card when the key is absent.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CardService {

	private String baseUrl = ModelServiceFactory.BASE_URL
			+ "/index.php/api?method=";

	public CardService() {
	}

	public static abstract class BindCardCallBack extends BaseCallback<Card> {
		@Override
		public Card parseResult(JsonObject result, int errno) {
			Card card = new Card();
			// If the data key is missing, the handler gets a default-constructed Card rather than
			// null.
			if (result.has("data")) {
				card = JsonUtils.parseBeanFromJson(result.getAsJsonObject("data"), Card.class);
			}

			return card;
		}
	}

	public static abstract class CardCallBack extends
			BaseCallback<List<Card>> {
		@Override
		public List<Card> parseResult(JsonObject result, int errno) {
			List<Card> list = new ArrayList<>();

			// Cards are read from the giftcarts array; without it, the empty list is delivered.
			if (result.has("giftcarts")) {
				list = JsonUtils.parseBeanFromJson(result.getAsJsonArray("giftcarts"),
						Card.class);
			}

			return list;
		}
	}

	/**
	 * 批量查询指定类型礼品卡
	 * 
	 * @param user_id
	 *            用户id
	 * @param type
	 *            礼品卡类型
	 * @param back
	 */
	public void getUserCard(int user_id, String type, CardCallBack back) {
		String url = baseUrl + "user.giftcart.list";
		OkHttpUtils.post().url(url).addParams("user_id", user_id + "").addParams("type", type).build()
				.execute(back);
	}

	/**
	 * 绑定礼品卡
	 * 
	 * @param user_id
	 *            用户id
	 * @param gcart_code
	 *            礼品卡号
	 * @param gcart_key
	 *            密钥
	 * @param back
	 */
	public void bindCard(int user_id, String gcart_code, String gcart_key,
			BindCardCallBack back) {
		String url = baseUrl + "user.giftcart.bind";
		OkHttpUtils.post().url(url).addParams("user_id", user_id + "").addParams("gcart_code", gcart_code)
				.addParams("gcart_key", gcart_key).build().execute(back);
	}

	/**
	 * 根据礼品卡号查看信息
	 * 
	 * @param user_id
	 *            用户id
	 * @param mode
	 *            模式
	 * @param gcart_code
	 *            礼品卡号
	 * @param callback
	 */
	public void checkCard(int user_id, String mode, String gcart_code,
			BaseCallback callback) {
		String url = baseUrl + "user.giftcart.check";
		// platform is always sent as the literal app, alongside the caller's mode and card code.
		// Because the parameter is the raw BaseCallback type, the callback passed in decides how
		// the result is parsed.
		OkHttpUtils.post().url(url).addParams("user_id", user_id + "").addParams("mode", mode)
				.addParams("platform", "app").addParams("gcart_code", gcart_code).build()
				.execute(callback);
	}
}
