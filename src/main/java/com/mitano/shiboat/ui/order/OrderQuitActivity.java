/*
 * Lets the user file a return-and-refund request for one order item. onCreate reads the item (tid,
 * oid, picture, title, count, unit price) from the launching Intent and fills the screen. It also
 * feeds the reason list to mOptions, whose option-changed callback writes the chosen reason into
 * textReason. The count view is bounded between 1 and the passed count, and each count change
 * recomputes the refund total. Pressing submit runs requestSubmit, which sends the chosen count,
 * reason and optional description to the transaction service and, on success, finishes with
 * RESULT_OK.
 */
package com.mitano.shiboat.ui.order;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.jeesoft.widget.pickerview.a_2;
import cn.jeesoft.widget.pickerview.b_2;

import com.google.gson.JsonObject;
import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityOrderQuitBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.ToastUtils;
import com.mitano.shiboat.widget.CountView;

import java.util.ArrayList;

public class OrderQuitActivity extends DefaultActivity implements View.OnClickListener {

    String tid;
    String oid;
    ActivityOrderQuitBinding binding;
    int userId;
    /**
     * Built in onCreate with cencelStr and shown from the bottom of the root view when
     * buttonSelectReason is clicked.
     */
    a_2 mOptions;
    private float price;
    int position;
    private String s = "";
    String pic, title;
    int p = 0;//选择的退款原因下标
    int coun = 0; //数量
    /**
     * Fixed list of refund reasons; the option callback indexes it with the selected option to
     * fill textReason.
     */
    private ArrayList<String> cencelStr = new ArrayList<>();

    /**
     * The reason sent is the text currently shown in textReason, so nothing can be submitted until
     * a selection has written into it. An empty description is sent as null. The progress dialog
     * is shown before the call and dismissed in onAfter, and only onResponse closes the screen.
     */
    private void requestSubmit() {
        if (!SessionManager.getInstance().checkLogin(this)) {
            return;
        }

        // This local shadows the userId field; the request uses the session's id rather than the
        // user_id extra.
        int userId = SessionManager.getInstance().getUserId();
        int count = binding.countView.getCount();
        CharSequence text = binding.textReason.getText();
        String reason;
        String desc;
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请选择退款原因");
            return;
        } else {
            reason = text.toString();
        }
        text = binding.editDescription.getText();
        if (!TextUtils.isEmpty(text)) {
            desc = text.toString();
        } else {
            desc = null;
        }

        showProgressDialog();
        ModelServiceFactory.get(getApplicationContext()).getTransactionService()
                .returnGoods(userId, tid, oid, count, reason, desc,
                        new BaseCallback.JsonObjectCallback() {

                            @Override
                            public void onAfter(int id) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                handleHttpRequestError(e.getMessage());
                            }

                            @Override
                            public void onResponse(JsonObject response, int id) {
                                ToastUtils.showToast(OrderQuitActivity.this, "提交成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
    }

    @Override
    public void onClick(View v) {

        if (v == binding.buttonSelectReason) {// 点击选择退款理由
            mOptions.showAtLocation(binding.getRoot(), Gravity.BOTTOM,
                    0, 0);
        } else if (v == binding.buttonSubmit) {//提交
            requestSubmit();
        } else if (v == binding.buttonBack) {
            // A canceled result lets a caller waiting for a result tell that the user backed out.
            setResult(RESULT_CANCELED);
            finish();//返回
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_quit);

        // setOnClickListener(this) at the end of onCreate replaces this listener, so the back
        // press is actually handled in onClick.
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //传过来的参数
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        userId = intent.getIntExtra("user_id", -1);
        tid = intent.getStringExtra("tid");
        oid = intent.getStringExtra("oid");
        pic = intent.getStringExtra("pic");
        title = intent.getStringExtra("title");
        // Defaults of 1 for count and 1.0 for price apply when the caller omits these extras;
        // count also becomes the upper bound of the count view.
        coun = intent.getIntExtra("count", 1);
        price = intent.getFloatExtra("price", 1.0f);

        //退款原因
        cencelStr.add("不想买了");
        cencelStr.add("重复下单");
        cencelStr.add("订单商品选中有误");
        cencelStr.add("支付方式有误");
        cencelStr.add("收货信息填写有误");
        cencelStr.add("发票信息填写有误");
        cencelStr.add("无法支付订单");
        cencelStr.add("其他原因");

        mOptions = new a_2(this);
        mOptions.a();
        mOptions.a(cencelStr);
        mOptions.a(0);
        mOptions.a(new b_2() {
            @Override
            public void onOptionChanged(int options1, int options2, int options3) {
                // options1 is the index into cencelStr; p keeps it, but the submitted reason is
                // read back from textReason.
                p = options1;
                binding.textReason.setText(cencelStr.get(p));
            }
        });

        binding.buttonSelectReason.setOnClickListener(this);

        Glide.with(AppController.getInstance())
                .load(pic)
                .into(binding.quitImg);
        binding.countView.setCount(coun);
        binding.quitNum.setText("数量:" + coun);
        binding.info.setText("(您最多可提交的数量为" + coun + ")");
        // With bounds of 1 to coun, the user can return fewer items than were passed in but never
        // more.
        binding.countView.setMinCount(1);
        binding.countView.setMaxCount(coun);
        binding.countView.setMaxCount(coun);
        // The total starts at price × coun, matching the count view's starting count.
        binding.textTotalReturn.setText(AppController.getInstance().getString(R.string.label_rmb, price * coun));
        binding.countView.setUpdateCountListener(new CountView.UpdateCountListener() {
            @Override
            public void onUpdateCount(View v, int count) {
                // Recomputes the total for the new count. For example, with a price of 12.5,
                // lowering the count from 3 to 2 changes the total from 37.5 to 25.0 before
                // label_rmb formatting.
                binding.textTotalReturn.setText(AppController.getInstance().getString(R.string.label_rmb, price * count));
            }
        });
        binding.quitTitle.setText(title);
        binding.quitPrice.setText(AppController.getInstance().getString(R.string.label_rmb, price));
        // The maximum refund is the full passed count times the unit price, and it does not change
        // as the count changes.
        binding.infoPrice.setText("您最多可退款 " + AppController.getInstance().getString(R.string.label_rmb, price * coun));
        binding.buttonBack.setOnClickListener(this);
        binding.buttonSubmit.setOnClickListener(this);
    }
}
