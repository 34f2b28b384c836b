/*
 * Calls the deposit and payment-password endpoints. hasMoney reports through ResultCallback, which
 * reads the raw HTTP body itself and turns the server's flag into true or an exception. getMoney
 * maps deposit info with MoneyCallBack, and setMoney leaves parsing to the caller.
 */
package com.mitano.shiboat.request;

import okhttp3.Response;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.MoneyInfo;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MoneyService {

    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";

    /**
     * 检查是有已经设置过支付密码
     */
    public void hasMoney(int user_id, ResultCallback resultCallback) {
        // Only user_id is sent; the answer arrives through ResultCallback.
        String url = baseUrl + "user.deposit.password.has";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .build()
                .execute(resultCallback);

    }

    /**
     * 设置支付密码
     */
    public void setMoney(int user_id, String password, BaseCallback callBack) {
        String url = baseUrl + "user.deposit.password.set";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("password", password)
                .build()
                .execute(callBack);
    }

    /**
     * 预存费用
     */
    public void getMoney(int user_id, int with_log, MoneyCallBack moneyCallBack) {
        String url = baseUrl + "user.deposit.getInfo";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("with_log", String.valueOf(with_log))
                .build()
                .execute(moneyCallBack);
    }

    public static abstract class MoneyCallBack extends BaseCallback<MoneyInfo> {

        @Override
        public MoneyInfo parseResult(JsonObject response, int id) {
            // Without a "deposit" key the caller gets this fresh MoneyInfo with default field
            // values instead of null; when the key exists, the whole reply, not just "deposit", is
            // mapped.
            MoneyInfo moneyInfo = new MoneyInfo();

            if (response.has("deposit")) {
                moneyInfo = JsonUtils.parseBeanFromJson(response, MoneyInfo.class);
            }
            return moneyInfo;
        }
    }


    /**
     * Reads the body itself, which can be consumed only once, and expects
     * {"result":{"result":...}}. An inner value whose string form is "true" returns true, and any
     * other value throws with the inner "message" text, e.g.
     * {"result":{"result":"false","message":"m"}} throws "m". A missing outer or inner "result"
     * throws the fixed fallback message.
     */
    public static abstract class ResultCallback extends com.zhy.http.okhttp.callback.Callback<Boolean> {
        @Override
        public Boolean parseNetworkResponse(Response response, int id) throws IOException {

            JsonObject root = JsonUtils.parseBeanFromJson(response.body().string());

            if (root.has("result")) {
                JsonObject errorPrefix = root.get("result").getAsJsonObject();
                if (errorPrefix.has("result")) {
                    boolean result = "true".equals(errorPrefix.get("result").getAsString());
                    if (!result) {
                        String errorMsg = errorPrefix.get("message").getAsString();
                        throw new RuntimeException(errorMsg);
                    } else {
                        return true;
                    }
                }
            }

            throw new RuntimeException("服务忙");

        }
    }
}
