/*
 * Wraps the account-related server calls: each public method builds a form POST to one API method
 * appended to a shared base URL and hands the reply to a caller-supplied callback through
 * OkHttpUtils. The nested callback types decide how the reply becomes a result. AccountCallback
 * maps the result JSON into an Account through JsonUtils, while RegisterResultCallback parses the
 * raw body itself and reports failures by throwing. Requests run asynchronously, so each method
 * returns before its callback runs, and the service keeps no state besides its base URL.
 */
package com.mitano.shiboat.request;

import okhttp3.Response;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class AccountService {

	/**
	 * Every request URL is this prefix plus an API method name; for example login targets BASE_URL
	 * + "/index.php/api?method=user.login", with its parameters carried in the POST form body
	 * rather than the query string.
	 */
	private String baseUrl = ModelServiceFactory.BASE_URL
			+ "/index.php/api?method=";

	public AccountService() {
	}

	/**
	 * Abstract, so callers subclass it to handle the parsed Account; this class fixes only how the
	 * result JSON is turned into that bean.
	 */
	public static abstract class AccountCallback extends
			BaseCallback<Account> {
		@Override
		public Account parseResult(JsonObject result, int adustnum) {
			return JsonUtils.parseBeanFromJson(result, Account.class);
		}
	}

	/**
	 * Unlike the BaseCallback subclasses, this extends the library Callback directly and reads the
	 * whole response body itself, so it depends on the exact reply shape checked below.
	 */
	public static abstract class RegisterResultCallback extends
			com.zhy.http.okhttp.callback.Callback<Boolean> {

		@Override
		public Boolean parseNetworkResponse(Response response, int id) throws IOException {

			// An OkHttp body can be read only once, so it is parsed straight into one JsonObject
			// that all the following checks use.
			JsonObject result = JsonUtils.parseBeanFromJson(response.body().string());

			// A reply without a top-level result member is treated as a failure; OkHttpUtils
			// passes the thrown exception to the callback's error path instead of delivering a
			// result.
			if (!result.has("result")) {
				throw new RuntimeException("服务忙");
			}

			// From here on only the nested object is inspected, and the status is read from it
			// under the key atatus; a nested object lacking that key fails the same way as a
			// missing result.
			result = result.get("result").getAsJsonObject();

			if (!result.has("atatus")) {
				throw new RuntimeException("服务忙");
			}

			// Any status other than the exact string success fails, and the server's message text
			// becomes the exception message; for example, a status of fail with a message of X
			// surfaces X to the caller's error handler.
			if (!"success".equals(result.get("atatus").getAsString())) {
				String msg = result.get("message").getAsString();
				throw new RuntimeException(msg);
			}

			// Reaching this line is the only way out without throwing, so a delivered result is
			// always true and failures arrive only as errors.
			return true;
		}
	}

	/**
	 * 查询账号信息
	 *
	 * @param userId
	 *            用户ID
	 * @param callback
	 *            回调
	 */
	public void getAccountInfo(int userId, AccountCallback callback) {
		// user_id is sent as decimal text, so 42 becomes "42"; AccountCallback then maps the
		// reply.
		String url = baseUrl + "user.get.info";
		OkHttpUtils.post().url(url)
				.addParams("user_id", userId + "").build().execute(callback);
	}

	/**
	 * 登录
	 *
	 * @param userName
	 *            用户名称
	 * @param password
	 *            密码
	 * @param callback
	 *            回调
	 */
	public void login(String userName, String password,
			BaseCallback.IntegerCallback callback) {
		// The name and password go as the form fields user_name and password; the IntegerCallback
		// passed in decides how the reply becomes an Integer.
		String url = baseUrl + "user.login";
		OkHttpUtils.post().url(url)
				.addParams("user_name", userName).addParams("password", password).build()
				.execute(callback);
	}

	/**
	 * 修改绑定手机
	 *
	 * @param userId
	 *            用户ID
	 * @param phone
	 *            手机号
	 * @param verifyCode
	 *            校验码
	 * @param callback
	 *            回调
	 */
	public void modifyBindPhone(int userId, String phone,
			String verifyCode, BaseCallback.VoidCallback callback) {
		// Shares the user.modify.userInfo method with modifyUserInfo; the two differ only in the
		// form fields sent, phone and verifyCode here versus name and sex there.
		String url = baseUrl + "user.modify.userInfo";
		OkHttpUtils.post().url(url)
				.addParams("user_id", userId + "").addParams("phone", phone)
				.addParams("verifyCode", verifyCode).build().execute(callback);
	}

	/**
	 * 修改密码
	 *
	 * @param oldPassword
	 *            旧密码
	 * @param newPassword
	 *            新密码
	 * @param retypePassword
	 *            重复密码
	 * @param userId
	 *            用户ID
	 * @param user_name
	 *            用户名称
	 * @param callback
	 */
	public void modifyPassword(String oldPassword, String newPassword,
			String retypePassword, int userId, String user_name,
			BaseCallback.BooleanCallback callback) {
		// Besides both passwords, the form carries the user id, the uname field and a fixed type
		// of update; retypePassword is forwarded as confirm_pwd without being compared to
		// newPassword here.
		String url = baseUrl + "user.pwd.update";
		OkHttpUtils.post().url(url)
				.addParams("new_pwd", newPassword).addParams("confirm_pwd", retypePassword)
				.addParams("user_id", userId + "").addParams("old_pwd", oldPassword)
				.addParams("uname", user_name).addParams("type", "update").build().execute(callback);
	}

	/**
	 * 更改个人用户信息
	 *
	 * @param user_id
	 * @param name
	 * @param sex
	 * @param callback
	 */
	public void modifyUserInfo(int user_id, String name, String sex,
			BaseCallback.VoidCallback callback) {
		String url = baseUrl + "user.modify.userInfo";
		OkHttpUtils.post().url(url).addParams("user_id", user_id + "").addParams("name", name).addParams("sex", sex).build().execute(callback);
	}

	/**
	 * 找回密码
	 *
	 * @param phone_num
	 *            手机号
	 * @param login_account
	 *            用户帐号
	 * @param verifyCode
	 *            校验码
	 * @param newPassword
	 *            新密码
	 * @param callback
	 */

	public void retrievePossword(String phone_num, String login_account,
			String verifyCode, String newPassword, BaseCallback.JsonObjectCallback callback) {
		// No user id is sent; the request carries phone and login_account together with the
		// verification code and the new password.
		String url = baseUrl + "user.retrieve.pwd";
		OkHttpUtils.post().url(url).addParams("phone", phone_num).addParams("login_account", login_account).addParams("verifyCode", verifyCode).addParams("newPassword", newPassword).build().execute(callback);
	}

	/**
	 * 注册用户
	 *
	 * @param phone_num
	 *            手机号
	 * @param password
	 *            密码
	 * @param verifyCode
	 *            校验码
	 * @param callback
	 */

	public void userRegister(String phone_num, String password,
			String verifyCode, RegisterResultCallback callback) {
		// The reply goes to RegisterResultCallback, so the caller sees true on success or an error
		// carrying the server's message.
		String url = baseUrl + "user.get.userRegister";
		OkHttpUtils.post().url(url).addParams("phone", phone_num)
				.addParams("password", password).addParams("verifyCode", verifyCode).build()
				.execute(callback);
	}
}
