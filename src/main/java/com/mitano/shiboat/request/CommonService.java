package com.mitano.shiboat.request;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.common.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

public class CommonService {

	/**
	 * Same endpoint prefix as the other services.
	 */
	private String baseUrl = ModelServiceFactory.BASE_URL
			+ "/index.php/api?method=";

	public CommonService() {
	}

	/**
	 * 获取注册时的手机验证码
	 * 
	 * @param phone
	 *            手机号
	 * @param callback
	 */
	public void getRegisterVerifyCode(String phone,
			BaseCallback.JsonObjectCallback callback) {
		// Type 0 asks for the registration verification code.
		getPhoneVerifyCode(phone, 0, callback);
	}

	/**
	 * 获取修改密码时的手机验证码
	 * 
	 * @param phone
	 *            手机号
	 * @param callback
	 */
	public void getModifyPasswordVerifyCode(String phone,
			BaseCallback.JsonObjectCallback callback) {
		// Type 1 asks for the password change verification code.
		getPhoneVerifyCode(phone, 1, callback);
	}

	/**
	 * 获取修改绑定手机时的手机验证码
	 * 
	 * @param phone
	 *            手机号
	 * @param callback
	 */
	public void getModifyBindPhoneVerifyCode(String phone,
			BaseCallback.JsonObjectCallback callback) {
		// Type 2 asks for the bound-phone change verification code.
		getPhoneVerifyCode(phone, 2, callback);
	}

	/**
	 * 获取手机验证码
	 * 
	 * @param phone
	 *            手机号
	 * @param type
	 *            类型 0 表示获得注册手机验证码 1 表示获得修改密码的手机验证码 2 表示获得修改绑定手机时的手机验证码
	 * @param callback
	 */
	private void getPhoneVerifyCode(String phone, int type,
			BaseCallback.JsonObjectCallback callback) {
		// All three code types use this one method; only the type parameter differs.
		String url = baseUrl + "set.phone.very";
		OkHttpUtils.post().url(url).addParams("phone", phone).addParams("type", type + "").build().execute(callback);
	}
}
