/*
 * Shows one order's details, addressed by the "oid", "tid" and "status" intent extras. onCreate
 * always asks the order service for the order info and, only for the states "待收货", "待评价" and
 * "已完成", also for the logistics trackers; both requests run at the same time and can answer in
 * either order. The info callback hands the result to initView, which fills the goods list,
 * address, price breakdown and the buttons for the status. Clicks and adapter callbacks then open
 * payment, cancellation, return, review, logistics and goods screens from the shared fields inFo,
 * ps, status, tid, userId, price and card. The adapter is built only in initView, so assess, qiut,
 * look and goInfo can only run once the order info has arrived.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.jeesoft.widget.pickerview.OnOptionChangedListener;
import cn.jeesoft.widget.pickerview.a_2;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.OrderInfo;
import com.mitano.shiboat.bean.Progress;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityOrderDetailsBinding;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.adapter.profile.OrderDetailsAdapter;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.order.GoodsReturnProgressActivity;
import com.mitano.shiboat.ui.order.OrderQuitActivity;
import com.mitano.shiboat.ui.order.quit.QuitProgressActivity;
import com.mitano.shiboat.util.ConstantUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情activity
 */


public class OrderDetailsActivity extends DefaultActivity implements View.OnClickListener, OrderDetailsAdapter.QuitListener {
    /**
     * Inflated in onCreate; every view read or written in this class goes through it, so it must
     * be set before getInfo or getProgress can answer.
     */
    private ActivityOrderDetailsBinding binding;
    private String oid = ""; // oid码
    private String tid = ""; // tid码
    private String bn = ""; // bn码
    /**
     * Taken from the intent and compared as exact strings. It decides whether logistics are
     * fetched, which button set initView shows, and which branch qiut and look take.
     */
    private String status = "";  //订单状态
    /**
     * Holds info.getPayment() before the gift card is subtracted. It is sent unchanged to
     * PayActivity as "price".
     */
    private float price = 0; // 未减礼品卡结算的实付
    /**
     * Gift card amount, sent as "card" next to price so PayActivity receives both parts of the
     * payment.
     */
    private float card = 0; //使用礼品卡总额
    /**
     * Read from SessionManager in getInfo and getProgress. The cancel, confirm and return requests
     * reuse it.
     */
    private int userId; //用户id
    /**
     * Starts as an empty OrderInfo and is replaced by the server response. Goods lookups by
     * position index into its goods list.
     */
    OrderInfo inFo = new OrderInfo(); //订单信息
    /**
     * The whole logistics response. It is passed on as the "progress" extra when the logistics
     * screen opens.
     */
    private Progress ps = new Progress(); // 物流信息
    /**
     * Trackers from ps, reversed in place by getProgress so the first item is the one shown.
     */
    ArrayList<Progress.Tracker> ts = new ArrayList<>();
    OrderDetailsAdapter adapter;  //商品列表adapter
    /**
     * Set to true in initView for self-pickup orders. Logistics clicks then show a toast instead
     * of opening OrderProgressActivity; nothing here sets it back to false.
     */
    boolean isZiti = false;

    /**
     * 跳转评价
     */
    @Override
    public void assess(int post) {
        // The review screen reads an "orders" list, so the single tapped good is wrapped as a
        // one-element list.
        ArrayList<MyOrderEntity> datas = new ArrayList<>();
        //将商品封装成订单的扩展类
        OrderInfo.OrderGood good = inFo.getGoods().get(post);
        MyOrderEntity entity = new MyOrderEntity();
        entity.setPrice(good.getTotalFee());
        entity.setCount(good.getNum());
        entity.setName(good.getTitle());
        entity.setOid(good.getOid());
        // The parent order tid comes from the activity, because a good only carries its own oid.
        entity.setTid(tid);
        entity.setResId(good.getImgUrl());
        datas.add(entity);
        Intent intent = new Intent(OrderDetailsActivity.this, OrderAssessActivity.class);
        intent.putExtra("orders", datas);
        // Started with request code 145, but onActivityResult reacts only to 148, so nothing here
        // runs when the review screen returns.
        startActivityForResult(intent, 145);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before getInfo, since its callbacks write into the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        //intent传入参数：	oid 订单id	tid 父订单tid	status 订单状态
        oid = getIntent().getStringExtra("oid");
        tid = getIntent().getStringExtra("tid");
        Log.e("获取TID", tid);
        status = getIntent().getStringExtra("status");
        binding.buttonBack.setOnClickListener(this);
        // Always fetches the order. Logistics are fetched separately below, only for states where
        // goods have shipped.
        getInfo();
        if (status.equals("待收货") || status.equals("待评价") || status.equals("已完成")) {
            getProgress();
        } else {
            // Other states have no shipment, so the logistics block is hidden and never gets a
            // click listener.
            binding.detailsLog.setVisibility(View.GONE);
        }

    }

    /**
     * 订单信息
     */

    public void getInfo() {
        // Cached so the cancel, confirm and return actions later send the same user id.
        userId = SessionManager.getInstance().getUserId();
        ModelServiceFactory.get(this).getOrderService().getOrderInfo(userId, tid, oid, new OrderService.OrderInfoCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(getClass().getSimpleName(), "请求失败");
                e.printStackTrace();
                Toast.makeText(OrderDetailsActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                // The screen cannot work without the order, so a failed request closes it after
                // the toast.
                finish();
            }

            @Override
            public void onResponse(OrderInfo response, int id) {
                if (response != null) {
                    inFo = response;
                    // Builds the whole page, and with it the adapter, from the response.
                    initView(inFo);

                } else {
                    Toast.makeText(OrderDetailsActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * 物流信息
     */

    public void getProgress() {
        userId = SessionManager.getInstance().getUserId();
        ModelServiceFactory.get(this).getOrderService().getOrderProcess(userId, tid, new OrderService.ProgressCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, placeholder text is shown and the time row hidden. The row still
                // gets a click listener, so a tap opens the logistics screen or, for pickup
                // orders, a toast.
                binding.detailsLogDesc.setText("暂未获取到物流信息");
                binding.detailsLogTime.setText("暂未获取到物流信息");
                binding.detailsLogTime.setVisibility(View.GONE);
                binding.detailsLog.setOnClickListener(OrderDetailsActivity.this);
            }

            @Override
            public void onResponse(Progress response, int id) {
                // Kept even when it has no trackers, because the logistics screen receives it as
                // an extra.
                ps = response;
                ts = (ArrayList<Progress.Tracker>) ps.getTrackers();

                if (ts == null || ts.size() == 0) {
                    binding.detailsLogDesc.setText("暂未获取到物流信息,请到物流官网查看");
                    binding.detailsLogTime.setText("暂未获取到物流信息,请到物流官网查看");
                    binding.detailsLogTime.setVisibility(View.GONE);
                    binding.detailsLog.setOnClickListener(OrderDetailsActivity.this);
                } else {
                    // Reversal changes ts in place: trackers [A, B, C] become [C, B, A], and C's
                    // description and time are shown.
                    Collections.reverse(ts);
                    binding.detailsLogDesc.setText(ts.get(0).getDesc());//беру  последнюю  запись из списка трекеров и из нее  описание
                    binding.detailsLogTime.setText(ts.get(0).getTime());//и время
                    // detailsLog gets its click listener only in these callbacks, so it is not
                    // clickable until the logistics request finishes. If initView ran first for a
                    // pickup order, this callback replaces its notice text.
                    binding.detailsLog.setOnClickListener(OrderDetailsActivity.this);
                }
            }
        });
    }

    public void initView(OrderInfo info) {
        inFo = info;
        //设置商品列表
        if (TextUtils.isEmpty(inFo.getCancelStatus()) || "NO_APPLY_CANCEL".equals(inFo.getCancelStatus())) {
            adapter = new OrderDetailsAdapter(this, true);
        } else {
            adapter = new OrderDetailsAdapter(this, false);
        }
        ArrayList<OrderInfo.OrderGood> infoList = new ArrayList<>();
        for (OrderInfo.OrderGood good : inFo.getGoods()) {
            // Each good is stamped with the order status. qiut later reads this per-good state to
            // choose between cancelling and returning.
            good.setState(status);

            infoList.add(good);

        }
        adapter.setGoods(infoList);
        adapter.setListener(this);
        binding.orderDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.orderDetailsRv.setAdapter(adapter);

        //设置商铺信息
        binding.detailsShopName.setText(info.getShop().getName());//название магазина
        // Makes the logistics button visible and clickable only for shipped, awaiting-review or
        // completed orders.
        if ("待收货".equals(status) || "待评价".equals(status) || "已完成".equals(status)) {
            binding.detailsLook.setVisibility(View.VISIBLE);
            binding.detailsLook.setOnClickListener(OrderDetailsActivity.this);
        }
        //设置收件人地址信
        binding.name.setText(info.getReceiverName());//имя
        binding.phone.setText(info.getReceiverMobile());//телефон
        if (info.isZiti()) {
            binding.address.setText(info.getZiti());//адрес самовывоза
            isZiti = true;
            binding.detailsLogDesc.setText("自提商品没有物流信息");
            binding.detailsLogTime.setText("自提商品没有物流信息");
            binding.detailsLogTime.setVisibility(View.GONE);
        } else {
            // The parts are joined with no separator, e.g. state "A", city "B", address "C" shows
            // "ABC".
            binding.address.setText(info.getReceiverState() + info.getReceiverCity() + info.getReceiverAddress());
        }

        //价格部分


        binding.totalPrice.setText(AppController.getInstance().getString(R.string.label_rmb, info.getTotalFee()));
        // Each amount goes through the label_rmb format string. The signs show the fee as added or
        // subtracted.
        binding.totalTranport.setText("+" + AppController.getInstance().getString(R.string.label_rmb, info.getPostFee()));
        binding.totalTax.setText("+" + AppController.getInstance().getString(R.string.label_rmb, info.getTaxFee()));
        binding.totalSimple.setText("-" + AppController.getInstance().getString(R.string.label_rmb, info.getDiscountFee()));
        //实际支付金额--使用礼品卡抵扣金额
        float result = info.getPayment() - info.getGiftCartFee();

        if (result < 0) { //处理特殊情况不能出现负数的支付金额
            result = 0;
        }
        binding.result.setText(AppController.getInstance().getString(R.string.label_rmb, result));
        binding.totalCard.setText("-" + AppController.getInstance().getString(R.string.label_rmb, info.getGiftCartFee()));


        // Stored for the pay button, which sends the payment and the card amount separately.
        price = info.getPayment();
        card = info.getGiftCartFee();
        //下单时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Created time is multiplied by 1000 for SimpleDateFormat. The 1000L makes the product a
        // long.
        binding.startTime.setText("下单时间：" + format.format(info.getCreatedTime() * 1000L));
        //订单编号
        binding.orderNum.setText("订单编号：" + tid);
        //商品状态

        if (status.equals("待付款")) { //未付款
            Date now = new Date();
            // Remaining time is two hours minus the time since the order was created. Created 30
            // minutes ago, it starts at 7,200,000 − 1,800,000 = 5,400,000 ms, or 90 minutes.
            binding.countdownView.start(TimeUnit.HOURS.toMillis(2) - (now.getTime() - info.getCreatedTime() * 1000L));
            binding.detailsPay.setOnClickListener(this);
            binding.detailsCencel.setOnClickListener(this);
            binding.detailBottom.setVisibility(View.VISIBLE);
            binding.detailsPay.setVisibility(View.VISIBLE);
            binding.detailsCencel.setVisibility(View.VISIBLE);
            binding.countdownView.setVisibility(View.VISIBLE);
            binding.orderStatus.setVisibility(View.VISIBLE);
            binding.orderDfk.setVisibility(View.VISIBLE);
        } else if ("待发货".equals(status)) {//待发货
            binding.orderBj.setBackgroundResource(R.mipmap.order_dfh);
            // Confirm-receipt button; its click sends sureGetOrdrr for the whole tid.
            binding.detailsSure.setVisibility(View.VISIBLE);
            binding.detailsSure.setOnClickListener(this);
        } else if ("待收货".equals(status)) { //待收货
            binding.orderBj.setBackgroundResource(R.mipmap.order_dsh);
            binding.detailsLook.setVisibility(View.VISIBLE);
            binding.detailsLook.setOnClickListener(this);

            binding.detailBottom.setVisibility(View.VISIBLE);
            binding.detailsSure.setVisibility(View.VISIBLE);
            binding.detailsSure.setOnClickListener(this);
        } else if ("待评价".equals(status)) { //待评价
            binding.orderBj.setBackgroundResource(R.mipmap.order_dpj);
            binding.detailsLook.setVisibility(View.VISIBLE);
            binding.detailsLook.setOnClickListener(this);
            binding.detailBottom.setVisibility(View.VISIBLE);
        } else if ("已完成".equals(status)) { //已完成
            binding.orderBj.setBackgroundResource(R.mipmap.order_ddwc);
            binding.detailsLook.setVisibility(View.VISIBLE);
            binding.detailsLook.setOnClickListener(this);
            binding.detailBottom.setVisibility(View.VISIBLE);
        } else if ("退货中".equals(status)) {
            binding.orderBj.setBackgroundResource(R.mipmap.order_tksh);
            // Only visible in the "退货中" state. It opens the same logistics screen as detailsLog.
            binding.detailsQuitLook.setVisibility(View.VISIBLE);
            binding.detailsQuitLook.setOnClickListener(this);
        } else if ("提交退款申请".equals(status)) {
            binding.orderBj.setBackgroundResource(R.mipmap.order_tksq);
        } else if ("退款处理中".equals(status)) {
            binding.orderBj.setBackgroundResource(R.mipmap.order_tksh);
        } else if ("取消退款处理".equals(status)) {
            binding.orderBj.setBackgroundResource(R.mipmap.order_tksh);
        } else {
            // Any status not matched above is shown as raw text with the completed background.
            binding.orderStatus.setText(status);
            binding.orderBj.setBackgroundResource(R.mipmap.order_ddwc);
        }

        // Missing invoice or empty content both show the "暂无" fallback.
        if (info.getInvoice() != null && !TextUtils.isEmpty(info.getInvoice().getContent())) {
            binding.picket.setText("发票信息：" + info.getInvoice().getContent());
        } else {
            binding.picket.setText("发票信息：暂无");
        }
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding fields, so each branch handles exactly
        // one button.
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.detailsCencel) {
            // The reason picked in the picker is sent by its index option1, so list order must
            // match what the picker shows.
            final List<String> cencelStr = new ArrayList<>();
            a_2 pop = new a_2(this); //对话框
            pop.a();
            cencelStr.add("不想买了");
            cencelStr.add("重复下单");
            cencelStr.add("订单商品选中有误");
            cencelStr.add("支付方式有误");
            cencelStr.add("收货信息填写有误");
            cencelStr.add("发票信息填写有误");
            cencelStr.add("无法支付订单");
            cencelStr.add("其他原因");
            pop.a(cencelStr);
            pop.a(0);
            pop.a(new OnOptionChangedListener() {
                @Override
                public void onOptionChanged(int option1, int option2, int option3) {
                    // Cancels the whole parent order by tid with the chosen reason text and closes
                    // the page on success.
                    ModelServiceFactory.get(OrderDetailsActivity.this).getOrderService().cencelOrder(tid, cencelStr.get(option1), userId, new BaseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only logs on failure; the page stays open and the order unchanged on
                            // screen.
                            Log.e(getClass().getSimpleName(), "请求失败");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Log.e(getClass().getSimpleName(), "请求成功");
                            Toast.makeText(OrderDetailsActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            OrderDetailsActivity.this.finish();

                        }
                    });
                }
            });
            pop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        } else if (v == binding.detailsPay) {  //订单
            Log.e(getClass().getSimpleName(), "支付订单");
            Intent intent = new Intent(OrderDetailsActivity.this, PayActivity.class);
            // Static flag set to 1 before PayActivity starts.
            ConstantUtils.PAY_ACTIVITY_TYPE = 1;
            intent.putExtra("number", tid);

            // price is the payment before the gift card and card its amount, both taken from
            // initView.
            intent.putExtra("price", price);
            intent.putExtra("card", card);
            startActivity(intent);
            // The details page closes once payment opens, so it is not left behind with old
            // status.
            finish();
        } else if (v == binding.detailsLog) {
            if (isZiti) {
                Toast.makeText(this, "自提商品没有物流信息", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, OrderProgressActivity.class);
                intent.putExtra("number", inFo.getLogNum());

                intent.putExtra("order", tid);
                Log.e("传入TID", "" + tid);

                intent.putExtra("company", inFo.getLogName());
                // The first good's image stands for the whole order on the logistics screen.
                intent.putExtra("pic", inFo.getGoods().get(0).getImgUrl());
                intent.putExtra("progress", ps);
                startActivity(intent);
            }


        } else if (v == binding.detailsQuitLook) {//查看物流
            if (isZiti) {
                Toast.makeText(this, "自提商品没有物流信息", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, OrderProgressActivity.class);
                intent.putExtra("number", inFo.getLogNum());
                intent.putExtra("order", tid);
                Log.e("传入TID", "" + tid);
                intent.putExtra("company", inFo.getLogName());
                intent.putExtra("pic", inFo.getGoods().get(0).getImgUrl());
                intent.putExtra("progress", ps);
                startActivity(intent);
            }

        } else if (v == binding.detailsLook) {//查看物流
            // The destination depends on status: the three shipped states open logistics, and any
            // other opens return progress by tid.
            if (status.equals("待收货") || status.equals("待评价") || status.equals("已完成")) {
                if (isZiti) {
                    Toast.makeText(this, "自提商品没有物流信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, OrderProgressActivity.class);
                    intent.putExtra("number", inFo.getLogNum());
                    intent.putExtra("order", tid);
                    Log.e("传入TID", "" + tid);
                    intent.putExtra("company", inFo.getLogName());
                    intent.putExtra("pic", inFo.getGoods().get(0).getImgUrl());
                    intent.putExtra("progress", ps);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, GoodsReturnProgressActivity.class);
                intent.putExtra("tid", tid);
                startActivity(intent);
                finish();
            }

        } else if (v == binding.detailsSure) {
            // Confirms receipt for the whole tid with the cached userId and closes the page on
            // success. On failure the error message is appended to the toast.
            ModelServiceFactory.get(this).getOrderService().sureGetOrdrr(tid, userId, new BaseCallback() {//подтверждение получения ордера
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(getClass().getSimpleName(), "请求失败");
                    Toast.makeText(OrderDetailsActivity.this, "确认失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object response, int id) {
                    Log.e(getClass().getSimpleName(), "请求成功");
                    Toast.makeText(OrderDetailsActivity.this, "确认订单完成", Toast.LENGTH_SHORT).show();
                    OrderDetailsActivity.this.finish();

                }
            });
        }
    }

    /**
     * 退货
     */

    @Override
    public void qiut(int post) {
        // The state was stamped from the order status in initView. An order awaiting shipment is
        // cancelled whole through the reason picker instead of starting a per-good return.
        if (inFo.getGoods().get(post).getState().equals("待发货")) {
            final List<String> cencelStr = new ArrayList<>();
            a_2 pop = new a_2(this); //对话框
            pop.a();
            cencelStr.add("不想买了");
            cencelStr.add("重复下单");
            cencelStr.add("订单商品选中有误");
            cencelStr.add("支付方式有误");
            cencelStr.add("收货信息填写有误");
            cencelStr.add("发票信息填写有误");
            cencelStr.add("无法支付订单");
            cencelStr.add("其他原因");
            pop.a(cencelStr);
            pop.a(0);
            pop.a(new OnOptionChangedListener() {
                @Override
                public void onOptionChanged(int option1, int option2, int option3) {
                    ModelServiceFactory.get(OrderDetailsActivity.this).getOrderService().cencelOrder(tid, cencelStr.get(option1), userId, new BaseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(getClass().getSimpleName(), "请求失败");
                            // Unlike the cancel button's handler, a failure here also shows a
                            // toast and closes the page.
                            Toast.makeText(OrderDetailsActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                            OrderDetailsActivity.this.finish();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Log.e(getClass().getSimpleName(), "请求成功");
                            Toast.makeText(OrderDetailsActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            OrderDetailsActivity.this.finish();
                        }
                    });
                }
            });
            pop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        } else {
            Intent intent = new Intent(this, OrderQuitActivity.class);
            // Overwrites the oid field with the tapped good's oid before passing it on.
            oid = inFo.getGoods().get(post).getOid();
            intent.putExtra("tid", tid);
            intent.putExtra("oid", oid);
            intent.putExtra("price", inFo.getGoods().get(post).getPrice());
            intent.putExtra("pic", inFo.getGoods().get(post).getImgUrl());
            // Sends the good's residual count as the number that can be returned.
            intent.putExtra("count", inFo.getGoods().get(post).getResidual_num());
            intent.putExtra("title", inFo.getGoods().get(post).getTitle());
            intent.putExtra("user_id", userId);
            // Request code 148 lets onActivityResult close this page after a successful return
            // request.
            startActivityForResult(intent, 148);
        }
    }

    /**
     * 查看
     */
    @Override
    public void look(int post) {
        // An order awaiting shipment shows cancellation progress by tid. Other states show return
        // progress for the tapped good, keyed by tid and bn.
        if (status.equals("待发货")) {
            Intent intent = new Intent(this, QuitProgressActivity.class);
            intent.putExtra("tid", tid);
            startActivity(intent);
        } else {
            bn = inFo.getGoods().get(post).getBn();
            Intent intent = new Intent(this, GoodsReturnProgressActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("bn", bn);
            startActivity(intent);
        }
    }

    /**
     * 跳转详情
     */
    @Override
    public void goInfo(int post) {
        // The goods id is passed as a string, and this page closes behind the goods screen.
        GoodsActivity.newInstance(this, String.valueOf(inFo.getGoods().get(post).getId()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("执行", "requestCode" + requestCode);
        Log.e("执行", "resultCode" + resultCode);
        Log.e("执行", "判断148");
        // Only the return screen's result (148) is handled. RESULT_CANCELED keeps the page, and
        // RESULT_OK closes it so the changed order is not shown with old data.
        if (requestCode == 148) {
            Log.e("进入", "resultCode" + resultCode);
            if (resultCode == RESULT_CANCELED) {
            } else if (resultCode == RESULT_OK) {
                Log.e("OK", "resultCode" + resultCode);
                finish();
            }
        }
    }
}
