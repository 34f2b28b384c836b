/*
 * Shows the refund log of one after-sale as a vertical timeline. onCreate reads the two numbers,
 * wires the list and, after a login check, has getData ask the order service for the log. showLogs
 * then turns each log into a LogEntity with flags for the connectors above and below it, which
 * ProgressLogAdapter draws.
 */
package com.mitano.shiboat.ui.order;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.RefundLogResult;
import com.mitano.shiboat.databinding.ActivityGoodsReturnProgressBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress timeline of one return/refund, found by the "tid" and "bn" (after-sale number) extras.
 */
public class GoodsReturnProgressActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityGoodsReturnProgressBinding binding;
    /**
     * Created once in onCreate; every load replaces its whole list through setLogs.
     */
    private ProgressLogAdapter adapter;
    private String tid;
    private String bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tid = getIntent().getStringExtra("tid");
        bn = getIntent().getStringExtra("bn");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_return_progress);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        adapter = new ProgressLogAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Without both numbers there is no after-sale to look up.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(bn)) {
            finish();
            return;
        }
        // If checkLogin returns false, no request is made here.
        if (SessionManager.getInstance().checkLogin(this)) {
            getData();
        }
    }

    private void getData() {
        showProgressDialog();
        ModelServiceFactory.get(getApplicationContext()).getOrderService().getRefundProgress(
                SessionManager.getInstance().getUserId(), tid, bn, new OrderService.RefundLogResultCallback() {
                    @Override
                    public void onAfter(int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(RefundLogResult response, int id) {
                        // A missing level anywhere in the answer leaves the list as it was and
                        // shows no message.
                        if (response != null && response.getInfo() != null && response.getInfo().getLogs() != null) {
                            showLogs(response.getInfo().getLogs());
                        }
                    }
                });
    }

    /**
     * A connector counts as reached when the step on its far end is highlighted.
     */
    private void showLogs(List<RefundLogResult.Log> logs) {
        List<LogEntity> entities = new ArrayList<>();
        // Example: active flags true, true, false give (top, bottom) pairs of (1,1), (1,0) and
        // (0,0); the last entry's bottom is always 0 because no step follows it.
        for (int i = 0; i < logs.size(); i++) {
            int top = isActive(logs.get(i)) ? 1 : 0;
            int bottom = i + 1 < logs.size() && isActive(logs.get(i + 1)) ? 1 : 0;
            entities.add(new LogEntity(logs.get(i), top, bottom));
        }
        adapter.setLogs(entities);
    }

    private boolean isActive(RefundLogResult.Log log) {
        // getActive returns a Boolean that may be null; null counts as inactive instead of failing
        // on unboxing.
        return log.getActive() != null && log.getActive();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1001, an OK result reloads the timeline and any other result closes the
        // screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                getData();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        }
    }
}
