/*
 * Claims a coupon through the user.coupon.getCoupon API method, posting the int coupon_id as a
 * decimal string and coupon_type as given, and reports through a BaseCallback.VoidCallback.
 */
package com.mitano.shiboat.request;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.common.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

public class PromotionService {

	private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

	/**
	 * 领取优惠券
	 */
	public void getCoupon(int user_id, int coupon_id, String coupon_type, BaseCallback.VoidCallback callback){
		String url = baseUrl + "user.coupon.getCoupon";
		OkHttpUtils.post().url(url)
				.addParams("user_id", String.valueOf(user_id))
				.addParams("coupon_id", String.valueOf(coupon_id))
				.addParams("coupon_type", coupon_type)
				.build()
				.execute(callback);
	}
}
