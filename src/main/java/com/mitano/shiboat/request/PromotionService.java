package com.mitano.shiboat.request;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.common.BaseCallback;
import com.f.a.a.a_2;

public class PromotionService {

	private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

	/**
	 * 领取优惠券
	 */
	public void getCoupon(int user_id, int coupon_id, String coupon_type, BaseCallback.VoidCallback callback){
		// Unlike CouponService.getCoupon, coupon_id is an int here and coupon_type is sent
		// alongside it.
		String url = baseUrl + "user.coupon.getCoupon";
		a_2.d().a(url)
				.a("user_id", String.valueOf(user_id))
				.a("coupon_id", String.valueOf(coupon_id))
				.a("coupon_type", coupon_type)
				.a()
				.b(callback);
	}
}
