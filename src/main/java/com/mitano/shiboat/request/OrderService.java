/*
 * Wraps the order, payment, logistics, cancellation and after-sales endpoints. Each public method
 * sends form parameters, by POST except upImg which uses GET, and hands the request to the
 * caller's callback. Most nested callbacks extend BaseCallback and map the JSON object it supplies
 * onto beans, while OrderInfoCallBack reads the raw body and unwraps "result" itself. Several API
 * methods are reached by two wrappers that differ only in parsing: getOrders and getQuitOrders,
 * getRefundProgress and lookTrade, and cancelTrade and getCnecelProcess. The list callbacks return
 * an empty list when their key is missing.
 */
package com.mitano.shiboat.request;

import okhttp3.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.CencelOrder;
import com.mitano.shiboat.bean.CencelProgress;
import com.mitano.shiboat.bean.LogInfo;
import com.mitano.shiboat.bean.Look;
import com.mitano.shiboat.bean.Order;
import com.mitano.shiboat.bean.OrderInfo;
import com.mitano.shiboat.bean.OrderNumber;
import com.mitano.shiboat.bean.OrderResult;
import com.mitano.shiboat.bean.Progress;
import com.mitano.shiboat.bean.QuitOrder;
import com.mitano.shiboat.bean.RefundLogResult;
import com.mitano.shiboat.bean.TradeCancelResult;
import com.mitano.shiboat.bean.WeiXinEntity;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderService {

    /**
     * Shared by every method except upImg, which builds its own URL and sends method as a query
     * parameter.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL + "/index.php/api?method=";


    /**
     * 根据不同的状态获取订单
     */
    public void getOrders(int user_id, int type, OrdersCallBack ordersCallBack) {
        // type is sent as a decimal string and the reply is parsed whole into OrderResult;
        // getQuitOrders posts the same two parameters to the same API method but reads a "list"
        // array instead.
        String url = baseUrl + "trade.order.my.order";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("type", String.valueOf(type))
                .build()
                .execute(ordersCallBack);
    }


    public static abstract class OrdersCallBack extends BaseCallback<OrderResult> {
        @Override
        public OrderResult parseResult(JsonObject response, int id) {
            // The whole response object becomes one OrderResult, with no key checked first.
            OrderResult orderResult = (OrderResult) JsonUtils.parseBeanFromJson
                    (response, OrderResult.class);        //根据不同的状态获取订单
            return orderResult;
        }
    }


    /**
     * 根据不同的状态获取退货订单
     */
    public void getQuitOrders(int user_id, int type, QuitOrdersCallBack quitOrdersCallBack) {
        // This is the same request as getOrders; if the reply for the given type lacks "list", the
        // caller simply gets an empty list.
        String url = baseUrl + "trade.order.my.order";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("type", String.valueOf(type))
                .build()
                .execute(quitOrdersCallBack);
    }

    public static abstract class QuitOrdersCallBack extends BaseCallback<List<QuitOrder>> {
        @Override
        public List<QuitOrder> parseResult(JsonObject response, int id) {
            List<QuitOrder> quitOrders = new ArrayList<>();

            if (response.has("list")) {
                // Any exception while mapping, including "list" not being an array, is caught and
                // discarded, so the caller receives the empty list rather than an error.
                try {
                    quitOrders = JsonUtils.parseBeanFromJson(response.getAsJsonArray("list"), QuitOrder.class);
                } catch (Exception c) {
                }
            }
            return quitOrders;
        }
    }


    /**
     * 获取各订单数量
     */
    public void getOrdersNum(int user_id, OrdersNumberCallBack ordersNumberCallBack) {
        // The counts come back as one OrderNumber mapped from the whole reply.
        String url = baseUrl + "member.center.count";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .build()
                .execute(ordersNumberCallBack);
    }


    public static abstract class OrdersNumberCallBack extends BaseCallback<OrderNumber> {
        @Override
        public OrderNumber parseResult(JsonObject response, int id) {
            OrderNumber orderResult = (OrderNumber) JsonUtils.parseBeanFromJson
                    (response, OrderNumber.class);        //获取各订单数量
            return orderResult;
        }
    }


    /**
     * 订单确认
     */
    public void sureGetOrdrr(String tid, int user_id, BaseCallback baseCallback) {
        // Confirms the trade identified by tid; how the reply is read depends on the BaseCallback
        // subclass passed in.
        String url = baseUrl + "acapp.trade.confirm";
        OkHttpUtils.post()
                .url(url)
                .addParams("tid", tid)
                .build()
                .execute(baseCallback);
    }

    /**
     * 创建订单
     *
     * @param user_id      会员id
     * @param coupons      优惠卷id
     * @param addr_id      收货地址id
     * @param shipping     配送方式
     * @param invoice_name 发票抬头名称
     */
    public void addOrders(int user_id, String coupons, String giftcart, int addr_id,
                          String invoice_name, String invoice_type, String shipping, String
                                  ziti, String ziti_rece_info, String item_bn, String mode,
                          OrderCallBack orderCallBack) {
        // Several arguments go under different keys: invoice_type as invoice_title, shipping as
        // shipping_type and item_bn as goodsInfo. is_filter_invalid_items_in_cart is always "yes",
        // the two ints go as decimal strings and the other strings are posted as given.
        String url = baseUrl + "acapp.trade.create";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("addr_id", String.valueOf(addr_id))
                .addParams("is_filter_invalid_items_in_cart", "yes")
                .addParams("coupons", coupons)
                .addParams("giftcart", giftcart)
                .addParams("invoice_name", invoice_name)
                .addParams("invoice_title", invoice_type)
                .addParams("shipping_type", shipping)
                .addParams("ziti", ziti)
                .addParams("ziti_rece_info", ziti_rece_info)
                .addParams("goodsInfo", item_bn)
                .addParams("mode", mode)
                .build()
                .execute(orderCallBack);
    }

    public static abstract class OrderCallBack extends BaseCallback<List<Order>> {
        @Override
        public List<Order> parseResult(JsonObject response, int id) {
            List<Order> orders = new ArrayList<>();
            // One create call may return several trades, read from the "tradeList" array; without
            // that key the list stays empty.
            if (response.has("tradeList")) {
                JsonArray items = response.getAsJsonArray("tradeList");
                orders = JsonUtils.parseBeanFromJson(items, Order.class);
            }
            return orders;
        }
    }


    /**
     * 查看退款进度
     */
    public void getRefundProgress(int user_id, String tid, String aftersales_bn,
                                  RefundLogResultCallback
                                          refundLogResultCallback) {
        // Posts the same method and parameters as lookTrade, including fields "*"; only the
        // callback differs, since this one maps the whole reply onto RefundLogResult.
        String url = baseUrl + "aftersales.get.forapp";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .addParams("aftersales_bn", aftersales_bn)
                .addParams("fields", "*")
                .build()
                .execute(refundLogResultCallback);
    }

    public static abstract class RefundLogResultCallback extends BaseCallback<RefundLogResult> {
        @Override
        public RefundLogResult parseResult(JsonObject response, int id) {
            RefundLogResult refundLogResult = JsonUtils.parseBeanFromJson(response, RefundLogResult.class);
            return refundLogResult;
        }
    }


    /**
     * 查看售后处理进度
     */
    public void lookTrade(int user_id, String tid, String aftersales_bn, LookCallback lookCallback) {
        // Sends exactly what getRefundProgress sends; LookCallback then keeps only the process
        // steps.
        String url = baseUrl + "aftersales.get.forapp";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .addParams("aftersales_bn", aftersales_bn)
                .addParams("fields", "*")
                .build()
                .execute(lookCallback);
    }

    public static abstract class LookCallback extends BaseCallback<List<Look>> {
        @Override
        public List<Look> parseResult(JsonObject response, int id) {
            List<Look> looks = new ArrayList<>();
            // The steps come from the refund_process_text array nested in the "info" object, and a
            // reply without "info" yields an empty list.
            if (response.has("info")) {
                JsonObject entity = response.getAsJsonObject("info");
                looks = JsonUtils.parseBeanFromJson(entity.getAsJsonArray("refund_process_text"), Look.class);
            }
            return looks;
        }
    }


    /**
     * 订单支付
     */
    public void payOrder(int user_id, String tid, String payMethod, WeiXinCallBack weiXinCallBack) {
        // Unlike the other methods, the user goes under the camelCase key userId; payMethod is
        // posted as given, and WeiXinCallBack maps the whole reply onto WeiXinEntity.
        String url = baseUrl + "acapp.trade.doPay";
        OkHttpUtils.post()
                .url(url)
                .addParams("userId", String.valueOf(user_id))
                .addParams("tid", tid)
                .addParams("payMethod", payMethod)
                .build()
                .execute(weiXinCallBack);
    }

    public static abstract class WeiXinCallBack extends BaseCallback<WeiXinEntity> {
        @Override
        public WeiXinEntity parseResult(JsonObject response, int id) {
            WeiXinEntity weiXinEntity = (WeiXinEntity) JsonUtils.parseBeanFromJson(response, WeiXinEntity.class);
            return weiXinEntity;
        }
    }


    /**
     * 查询订单物流进度
     */
    public void getOrderProcess(int user_id, String tid, ProgressCallBack progressCallBack) {
        // Requests the logistics of one trade; ProgressCallBack maps the whole reply onto
        // Progress.
        String url = baseUrl + "acapp.trade.logistics.get";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .build()
                .execute(progressCallBack);
    }

    public static abstract class ProgressCallBack extends BaseCallback<Progress> {
        @Override
        public Progress parseResult(JsonObject response, int id) {
            Progress progress = (Progress) JsonUtils.parseBeanFromJson(response, Progress.class);
            return progress;
        }
    }


    /**
     * 获取订单信息
     */
    public void getOrderInfo(int user_id, String tid, String fields,
                             OrderInfoCallBack orderInfoCallBack) {
        // The reply is read by OrderInfoCallBack, which works on the raw body rather than through
        // BaseCallback.
        String url = baseUrl + "trade.get";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .addParams("fields", "*")
                .build()
                .execute(orderInfoCallBack);
    }

    /**
     * Extends the library Callback directly. It reads the body text once, takes the top-level
     * "result" member, serialises it back to JSON text and maps that onto OrderInfo, so
     * {"result":{...}} yields an OrderInfo built from the inner object.
     */
    public static abstract class OrderInfoCallBack extends com.zhy.http.okhttp.callback.Callback<OrderInfo> {
        @Override
        public OrderInfo parseNetworkResponse(Response
                                                      response, int id) throws IOException {
            JsonObject obj = JsonUtils.parseBeanFromJson(response
                    .body().string());
            OrderInfo orderInfo = (OrderInfo) JsonUtils.parseBeanFromJson(obj.get("result").toString(),
                    OrderInfo.class);
            return orderInfo;
        }
    }


    /**
     * 申请售后
     */
    public void quitOrder(int user_id, String tid, String oid, String reason, int num, BaseCallback baseCallback) {
        // Applies for after-sales on item oid of trade tid; num goes as a decimal string and
        // reason is posted as given.
        String url = baseUrl + "aftersales.apply.forapp";
        OkHttpUtils.post()
                .url(url)
                .addParams("tid", tid)
                .addParams("oid", oid)
                .addParams("reason", reason)
                .addParams("num", String.valueOf(num))
                .addParams("user_id", String.valueOf(user_id))
                .build()
                .execute(baseCallback);
    }


    /**
     * 获取物流公司
     */
    public void getLogs(LogCallback logCallback) {
        // Sends no parameters and asks for the whole carrier list, which LogCallback reads from
        // the "data" array, returning an empty list without it.
        String url = baseUrl + "logistics.dlycorp.get.list";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(logCallback);
    }

    public static abstract class LogCallback extends BaseCallback<List<LogInfo>> {
        @Override
        public List<LogInfo> parseResult(JsonObject response, int id) {
            List<LogInfo> logInfos = new ArrayList<>();
            if (response.has("data")) {
                JsonArray items = response.getAsJsonArray("data");
                logInfos = JsonUtils.parseBeanFromJson(items, LogInfo.class);
            }
            return logInfos;
        }
    }


    /**
     * 发送物流信息
     */
    public void sendLog(int user_id, String aftersales_bn, String corp_code, String logi_no, BaseCallback callback) {
        // Posts corp_code and logi_no against aftersales_bn, with user_id as a decimal string.
        String url = baseUrl + "aftersales.send.back";
        OkHttpUtils.post()
                .url(url)
                .addParams("aftersales_bn", aftersales_bn)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("corp_code", corp_code)
                .addParams("logi_no", logi_no)
                .build()
                .execute(callback);
    }


    /**
     * 查询交易取消信息
     */
    public void cancelTrade(int user_id,
                            String tid, TradeCancelResultCallback tradeCancelResultCallback) {
        // Same API method and parameters as getCnecelProcess; this variant maps the whole reply
        // onto TradeCancelResult, while the other reads only its "log" array.
        String url = baseUrl + "trade.cancel.getByTid";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .build()
                .execute(tradeCancelResultCallback);
    }

    public static abstract class TradeCancelResultCallback extends BaseCallback<TradeCancelResult> {
        @Override
        public TradeCancelResult parseResult(JsonObject response, int id) {
            TradeCancelResult tradeCancelResult = JsonUtils.parseBeanFromJson(response,
                    TradeCancelResult.class);
            return tradeCancelResult;
        }
    }


    /**
     * 获取取消订单列表
     */
    public void getCencelOrders(int user_id,
                                String payed_fee, CencelCallback cencelCallback) {
        // cancel_from is always "buyer" and fields is always "*"; payed_fee is posted as the given
        // string.
        String url = baseUrl + "trade.cancel.list.get";
        OkHttpUtils.post().url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("cancel_from", "buyer")
                .addParams("fields", "*")
                .addParams("payed_fee", payed_fee)
                .build()
                .execute(cencelCallback);
    }

    public static abstract class CencelCallback extends BaseCallback<List<CencelOrder>> {
        @Override
        public List<CencelOrder> parseResult(JsonObject response, int id) {
            List<CencelOrder> cencelOrders = new ArrayList<>();

            if (response.has("list")) {
                try {
                    // As in QuitOrdersCallBack, mapping errors are swallowed and the empty list is
                    // returned.
                    cencelOrders = JsonUtils.parseBeanFromJson(response.getAsJsonArray("list"), CencelOrder.class);
                } catch (Exception c) {
                }
            }
            return cencelOrders;
        }
    }


    /**
     * 申请取消
     */
    public void cencelOrder(String tid, String cancel_reason,
                            int user_id, BaseCallback baseCallback) {
        // The three values go as form fields, with cancel_reason posted as given text.
        String url = baseUrl + "trade.cancel.create";
        OkHttpUtils.post()
                .url(url)
                .addParams("tid", tid)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("cancel_reason", cancel_reason)
                .build()
                .execute(baseCallback);
    }


    /**
     * 获取取消流程
     */
    public void getCnecelProcess(int user_id, String tid,
                                 CencelProgressCallback cencelProgressCallback) {
        String url = baseUrl + "trade.cancel.getByTid";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .build()
                .execute(cencelProgressCallback);
    }

    public static abstract class CencelProgressCallback extends BaseCallback<List<CencelProgress>> {
        @Override
        public List<CencelProgress> parseResult(JsonObject response, int id) {
            List<CencelProgress> cencelProgressList = new ArrayList<>();
            // The progress entries are the "log" array of the same reply that cancelTrade maps
            // whole.
            if (response.has("log")) {
                JsonArray items = response.getAsJsonArray("log");
                cencelProgressList = JsonUtils.parseBeanFromJson(items, CencelProgress.class);
            }
            return cencelProgressList;
        }
    }


    /**
     * 上传图片
     */
    public void upImg(String api, String des, int
            user_id, BaseCallback baseCallback) {
        // Builds the URL without baseUrl. This is a GET, so method "image.upload.by.appt" travels
        // as a query parameter next to user_id, with des under "content" and api under "name", and
        // the whole payload goes in the URL query.
        String url = ModelServiceFactory.BASE_URL + "/index.php/api";
        OkHttpUtils.get()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("method", "image.upload.by.appt")
                .addParams("content", des)
                .addParams("name", api)
                .build()
                .execute(baseCallback);

    }


    /**
     * 添加对用户订单的评价
     *
     * @param tally_score             宝贝描述分
     * @param attitude_score          卖家服务分
     * @param delivery_speed_score    发货速度分
     * @param logistics_service_score 物流服务分
     */
    public void assessOrder(int user_id, String tid, int tally_score,
                            int attitude_score, int delivery_speed_score, int logistics_service_score,
                            String rate_data, BaseCallback
                                    baseCallback) {
        // The four scores go as decimal strings, e.g. 5 becomes "5"; rate_data is posted
        // unchanged, so its format is set by the caller.
        String url = baseUrl + "rate.add";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(user_id))
                .addParams("tid", tid)
                .addParams("tally_score", String.valueOf(tally_score))
                .addParams("attitude_score", String.valueOf(attitude_score))
                .addParams("delivery_speed_score", String.valueOf(delivery_speed_score))
                .addParams("logistics_service_score", String.valueOf(logistics_service_score))
                .addParams("rate_data", rate_data)
                .build()
                .execute(baseCallback);
    }

}
