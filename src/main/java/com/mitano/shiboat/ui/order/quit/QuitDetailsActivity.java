/*
 * Shows the details of one refund request, identified by the tid and bn extras. onCreate binds the
 * layout, then initView reads the extras and getData asks the order service for the refund log. A
 * non-null result goes to setupView, which fills in the number, description, amount, reason and
 * time and picks the state text, icon and submit button by status. The submit button's label then
 * drives onClick. It either opens the refund progress screen or, for a failed refund, reopens the
 * return form with the item's details and closes this screen.
 */
package com.mitano.shiboat.ui.order.quit;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.RefundLogResult;
import com.mitano.shiboat.databinding.ActivityQuitDetailsBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.order.GoodsReturnProgressActivity;
import com.mitano.shiboat.ui.order.OrderQuitActivity;

import java.text.SimpleDateFormat;

public class QuitDetailsActivity extends DefaultActivity implements View.OnClickListener {

    private static final String TID = "tid", BN = "bn";
    ActivityQuitDetailsBinding binding;
    private String tid;
    /**
     * Last loaded refund log, set in setupView and read by onClick when reopening the return form.
     */
    RefundLogResult result;
    private String bn;
    private boolean to_look = true;

    /**
     * Relies on tid and bn having been read by initView. The progress dialog is dismissed in
     * onAfter, and a null response closes the screen.
     */
    public void getData() {
        if (!SessionManager.getInstance().checkLogin(this)) {
            return;
        }

        int userId = SessionManager.getInstance().getUserId();
        showProgressDialog();
        ModelServiceFactory.get(getApplicationContext()).getOrderService()
                .getRefundProgress(userId, tid, bn, new OrderService.RefundLogResultCallback() {

                    @Override
                    public void onAfter(int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                        Log.e(this.getClass().getSimpleName(), "bn" + bn);
                    }

                    @Override
                    public void onResponse(RefundLogResult response, int id) {
                        if (response != null) {
                            setupView(response);
                        } else {
                            finish();
                        }
                    }
                });

    }

    public void initView() {
        Intent intent = getIntent();
        tid = intent.getStringExtra(TID);
        bn = intent.getStringExtra(BN);
        Log.e(this.getClass().getSimpleName(), "bn" + bn);
        // finish() does not return from the method, so the layout below is still set up even when
        // an extra is missing.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(bn)) {
            finish();
        }
        // Inflates the layout again and replaces the binding created in onCreate; every later view
        // access and listener goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quit_details);
        setSupportActionBar(binding.toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.quitDetailsSubmit) {//跳转退款进度或修改退款申请页面
            // The branch is chosen by the label that setupView set: statuses 0 to 2 show the
            // progress label, and status 3 shows the edit label.
            if (binding.quitDetailsSubmit.getText().toString().equals("查看退款进度")) {
                Intent intent = new Intent(this, GoodsReturnProgressActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("bn", bn);
                startActivity(intent);
            } else {
                // This branch is only reachable after setupView has attached the listener, so
                // result is already loaded here. The form receives oid, unit price, picture, count
                // and title from the refund info.
                Intent intent = new Intent(this, OrderQuitActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("oid", result.getInfo().getOid());
                intent.putExtra("price", result.getInfo().getSku().getPrice());
                intent.putExtra("pic", result.getInfo().getSku().getPic());
                intent.putExtra("count", result.getInfo().getNum());
                intent.putExtra("title", result.getInfo().getSku().getTitle());
                // The form is started with startActivity rather than for a result, and this screen
                // finishes right after, so going back from the form skips it.
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quit_details);
        setSupportActionBar(binding.toolbar);
        initView();
        getData();

    }

    public void setupView(RefundLogResult result) {
        this.result = result;
        binding.applyDetailsNum.setText("退款编号：" + bn);
        if (TextUtils.isEmpty(result.getInfo().getDesc())) {
            binding.applyDetailsDesc.setText("详情描述：" + "暂无");
        } else {
            binding.applyDetailsDesc.setText("详情描述：" + result.getInfo().getDesc());
        }
        // The requested amount is unit price times item count, e.g. 12.5 × 2 gives 25.
        binding.applyDetailsPrice.setText("申请金额：￥" + result.getInfo().getSku().getPrice()*result.getInfo().getNum());
        binding.applyDetailsReason.setText("退款原因：" + result.getInfo().getReason());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // created is in seconds; multiplying by 1000 converts it to the milliseconds that
        // SimpleDateFormat formats.
        binding.applyDetailsTime.setText("退款时间：" + format.format(result.getInfo().getCreated() * 1000L));
        binding.buttonBack.setOnClickListener(this);

        // Status 0 is pending, 1 under review, 2 succeeded and 3 failed. Any other value leaves
        // the state views as the layout defines them and attaches no submit listener.
        switch (result.getInfo().getStatus()) {
            case 0://退款待处理
                binding.quitDetailsState.setText("申请待处理");
                binding.quitDetailsImg.setImageResource(R.mipmap.ic_quit_wait);
                binding.quitDetailsPrice.setVisibility(View.GONE);
                binding.quitDetailsTime.setVisibility(View.GONE);
                binding.quitDetailsSubmit.setText("查看退款进度");
                binding.quitDetailsSubmit.setOnClickListener(this);
                to_look = true;
                binding.quitDetailsDesc.setVisibility(View.VISIBLE);
                binding.quitDetailsDesc.setText("您好，您申请的退款已提交至商家，等待商家处理，请您耐心等待");
                break;
            case 1://退款处理中
                binding.quitDetailsState.setText("申请审核中");
                binding.quitDetailsImg.setImageResource(R.mipmap.ic_quit_handle);
                binding.quitDetailsPrice.setVisibility(View.GONE);
                binding.quitDetailsSubmit.setText("查看退款进度");
                binding.quitDetailsSubmit.setOnClickListener(this);
                to_look = true;
                binding.quitDetailsDesc.setVisibility(View.VISIBLE);
                binding.quitDetailsDesc.setText("您好，您申请的退款已提交至商家，等待商家处理，请您耐心等待");
                binding.quitDetailsTime.setVisibility(View.GONE);
                break;
            case 2://退款成功
                binding.quitDetailsState.setText("退款成功");
                binding.quitDetailsImg.setImageResource(R.mipmap.ic_pay_success);
                binding.quitDetailsPrice.setVisibility(View.VISIBLE);
                binding.quitDetailsPrice.setText("");
                binding.quitDetailsSubmit.setText("查看退款进度");
                binding.quitDetailsSubmit.setOnClickListener(this);
                to_look = true;
                binding.quitDetailsDesc.setVisibility(View.GONE);
                binding.quitDetailsTime.setVisibility(View.VISIBLE);
                // On success the refund time shows modified, which is also in seconds and is
                // converted the same way.
                binding.quitDetailsTime.setText("退款时间：" + format.format(result.getInfo().getModified() * 1000L));

                break;
            case 3://退款失败
                binding.quitDetailsState.setText("退款失败");
                binding.quitDetailsImg.setImageResource(R.mipmap.ic_pay_fail);
                binding.quitDetailsPrice.setVisibility(View.GONE);
                binding.quitDetailsSubmit.setText("修改退款申请");
                binding.quitDetailsSubmit.setOnClickListener(this);
                to_look = true;
                binding.quitDetailsDesc.setVisibility(View.GONE);
                binding.quitDetailsTime.setVisibility(View.GONE);
                break;
        }

    }

}
