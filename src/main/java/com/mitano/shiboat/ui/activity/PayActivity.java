/*
 * Collects payment for an order: the launching intent supplies the order number, the total price
 * and a card amount, and the amount still due is derived from them and copied into static fields
 * of ConstantUtils along with the chosen payment method. The user ticks one of three method rows,
 * which sets type, and the submit button routes on it to the Alipay screen, to a WeChat prepay
 * request followed by a WeChat SDK payment request, or to a union-pay toast. When nothing is due
 * and no method is picked, submit opens the card-pay screen instead. The back button asks for
 * confirmation, and onConfirm closes the screen.
 */
package com.mitano.shiboat.ui.activity;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.WeiXinEntity;
import com.mitano.shiboat.databinding.ActivityPayBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.alipay.AliPayActivity;
import com.mitano.shiboat.ui.alipay.CardPayActivity;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;
import com.mitano.shiboat.util.ConstantUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends DefaultActivity implements View.OnClickListener, ConfirmDialogFragment.ConfirmListener {


    private ActivityPayBinding binding;
    private String number;
    /**
     * price and card come from the intent, and result is the amount due: price minus card, floored
     * at zero.
     */
    private float price;
    private float card;
    private float result = 0;
    /**
     * Selected payment method, one of the PAY_TYPE constants; -1 means nothing has been chosen
     * yet, which onClick treats as paying by card alone only when result is zero.
     */
    private int type = -1;
    /**
     * True while the WeChat progress dialog is showing, so that onPause knows it has to dismiss
     * it.
     */
    private boolean showDialog;
    /**
     * App id from the last WeChat prepay response, kept in a static field so it outlives this
     * instance.
     */
    public static String APP_ID = "";

    public final static int PAY_TYPE_ALI = 1;
    public final static int PAY_TYPE_WX = 2;
    public final static int PAY_TYPE_YIN = 3;

    /**
     * Prepay response from the order service; toPay reads every field from it, so it must be set
     * before toPay runs.
     */
    WeiXinEntity entity;


    @Override
    public void onCancel() {
    }

    /**
     * Called when the user confirms leaving in the dialog opened by the back button.
     */
    @Override
    public void onConfirm() {
        //退出
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        setSupportActionBar(binding.toolbar);
        // initData runs before setupView because setupView displays number, result and card and
        // disables rows based on result.
        initData();
        setupView();
        initDialog();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setupView() {
        binding.alipayCb.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);
        binding.alipayLayout.setOnClickListener(this);
        binding.wxCb.setOnClickListener(this);
        binding.wxLayout.setOnClickListener(this);
        binding.yinCb.setOnClickListener(this);
        binding.yinLayout.setOnClickListener(this);
        binding.paySubmit.setOnClickListener(this);
        binding.payNumber.setText(number);
        binding.payPrice.setText(AppController.getInstance().getString(R.string.label_rmb, result));
        binding.payCard.setText(AppController.getInstance().getString(R.string.label_rmb, card));
        // With nothing due, the Alipay and WeChat rows stop reacting to taps, while the union-pay
        // row stays clickable.
        if (result == 0) {
            binding.alipayLayout.setClickable(false);
            binding.alipayCb.setClickable(false);
            binding.wxCb.setClickable(false);
            binding.wxLayout.setClickable(false);
        }
    }

    public void initDialog() {

    }

    public void initData() {
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        price = intent.getFloatExtra("price", 0);
        card = intent.getFloatExtra("card", 0);
        // Example: price 100 and card 30 give result 70; price 50 and card 80 give result 0, and
        // card is lowered to 50, the part of the card actually used.
        result = price - card;
        if (result < 0) {
            result = 0;
            card = price;
        }
        ConstantUtils.PAY_PRICE = result;
        ConstantUtils.PAY_CARD = card;
        // Requires the number extra to be present. Only the text before the first comma is stored,
        // so "A1,B2" becomes "A1", while the full string is still passed on to the next screens.
        ConstantUtils.PAY_NUMBER = number.split(",")[0];
        Log.e(getClass().getSimpleName(), number + " : " + result);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            //退出支付 弹出提示
            showDialogFragment(ConfirmDialogFragment.newInstance(this, "确定要放弃支付吗"));
        } else if (v == binding.alipayCb || v == binding.alipayLayout) {
            // The three check boxes act as a single choice: each branch ticks its own box and
            // clears the other two.
            binding.alipayCb.setChecked(true);
            binding.wxCb.setChecked(false);
            binding.yinCb.setChecked(false);
            binding.payType.setText("支付宝");
            type = PAY_TYPE_ALI;
        } else if (v == binding.wxCb || v == binding.wxLayout) {
            binding.alipayCb.setChecked(false);
            binding.wxCb.setChecked(true);
            binding.yinCb.setChecked(false);
            binding.payType.setText("微信支付");
            type = PAY_TYPE_WX;
        } else if (v == binding.yinCb || v == binding.yinLayout) {
            binding.alipayCb.setChecked(false);
            binding.wxCb.setChecked(false);
            binding.yinCb.setChecked(true);
            binding.payType.setText("银联支付");
            type = PAY_TYPE_YIN;
        } else if (v == binding.paySubmit) {
            if (type == PAY_TYPE_YIN) {
                toYinPay();
            } else if (type == PAY_TYPE_ALI) {
                toAliPay();
            } else if (type == PAY_TYPE_WX) {
                toWXPay();
            } else {
                // No method selected: a zero amount is settled by card alone, and the shared
                // fields are refreshed before CardPayActivity opens; otherwise the user is asked
                // to choose a method.
                if (result == 0) {
                    ConstantUtils.PAY_TYPE = "在线支付";
                    ConstantUtils.PAY_PRICE = result;
                    ConstantUtils.PAY_NUMBER = number.split(",")[0];
                    ConstantUtils.PAY_CARD = card;
                    CardPayActivity.newInstance(this, number);
                } else {
                    Toast.makeText(this, "请选择支付方式",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Records union pay as the method and only shows a not-supported toast; no screen is opened.
     */
    public void toYinPay() {
        ConstantUtils.PAY_TYPE = "银联支付";
        Toast.makeText(this, "暂不支持银联支付",
                Toast.LENGTH_SHORT).show();
    }

    public void toAliPay() {
        ConstantUtils.PAY_TYPE = "支付宝";
        ConstantUtils.PAY_PRICE = result;
        ConstantUtils.PAY_NUMBER = number.split(",")[0];
        AliPayActivity.newInstance(this, number);
    }

    public void toWXPay() {
        ConstantUtils.PAY_TYPE = "微信支付";
        ConstantUtils.PAY_PRICE = result;
        ConstantUtils.PAY_NUMBER = number.split(",")[0];
        // The prepay request is sent only when checkLogin passes; otherwise nothing further
        // happens here.
        if (SessionManager.getInstance().checkLogin(this)) {
            int userId = SessionManager.getInstance().getUserId();
            showProgressDialog();
            showDialog = true;
            // Asks the server for WeChat prepay data for this order. The success path leaves the
            // progress dialog up, and onPause takes it down once the activity is paused.
            ModelServiceFactory.get(this).getOrderService().payOrder(userId, number, "appweixin", new OrderService.WeiXinCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(getClass().getSimpleName(), "请求失败");
                    // Dismisses the progress dialog after a failed request.
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(WeiXinEntity response, int id) {
                    entity = response;
                    Log.e(getClass().getSimpleName(), "请求成功");
                    Log.e(getClass().getSimpleName(), entity.toString());
                    APP_ID = entity.getAppId();
                    toPay();
                }
            });
        }

    }

    /**
     * Builds a PayReq from the prepay fields and hands it to the WeChat SDK; the timestamp becomes
     * a string by concatenation because the request holds it as text.
     */
    public void toPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(entity.getAppId());
        PayReq request = new PayReq();
        request.appId = entity.getAppId();
        request.partnerId = entity.getPartenrId();
        request.prepayId = entity.getPrepayId();
        request.packageValue = entity.getPack();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp() + "";
        request.sign = entity.getSign();
        api.sendReq(request);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses only when this screen showed the WeChat progress dialog, then clears the flag
        // so later pauses do nothing.
        if (showDialog) {
            dismissProgressDialog();
            showDialog = false;
        }
    }
}
