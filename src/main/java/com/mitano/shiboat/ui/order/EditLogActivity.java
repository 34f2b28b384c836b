/*
 * Collects a return shipment in two steps. chooseCompany fetches the logistics companies and
 * stores the code of the one picked; submit then checks both inputs and the login before sending
 * the user id, the after-sale number, the company code and the waybill number. corpCode is the
 * state that links the two steps and stays null until a pick is made. Both network calls show the
 * progress dialog and dismiss it in onAfter, and a successful submit closes the screen.
 */
package com.mitano.shiboat.ui.order;

import okhttp3.Call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.LogInfo;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityEditLogBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.List;

/**
 * The buyer's return shipment of an after-sale (extras "addr": the seller's return address, "bn":
 * the after-sale number): pick the logistics company, enter the waybill number and send both.
 */
public class EditLogActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * These intent extra keys are shared by newInstance and onCreate.
     */
    private static final String ADDR = "addr", BN = "bn";
    private ActivityEditLogBinding binding;
    private String bn;
    /**
     * Only the picker dialog sets this; submit refuses to send while it is null or empty.
     */
    private String corpCode;

    public static void newInstance(Context context, String addr, String bn) {
        Intent intent = new Intent(context, EditLogActivity.class);
        intent.putExtra(ADDR, addr);
        intent.putExtra(BN, bn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_log);
        setSupportActionBar(binding.toolbar);
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bn = getIntent().getStringExtra(BN);
        // The address is only displayed; nothing else reads it.
        binding.editLogAddress.setText(getIntent().getStringExtra(ADDR));
        binding.buttonBack.setOnClickListener(this);
        binding.editLogCompany.setOnClickListener(this);
        binding.editLogImg.setOnClickListener(this);
        binding.editLogSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.editLogCompany || v == binding.editLogImg) {
            chooseCompany();
        } else if (v == binding.editLogSubmit) {
            submit();
        }
    }

    /**
     * Loads the logistics companies and lets the user pick one of them by name.
     */
    private void chooseCompany() {
        showProgressDialog();
        // The list is fetched again on every tap, so each pick sees the server's current
        // companies.
        ModelServiceFactory.get(this).getOrderService().getLogs(new OrderService.LogCallback() {
            @Override
            public void onAfter(int id) {
                dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(final List<LogInfo> response, int id) {
                // An empty or missing list shows neither a picker nor a message, and onAfter still
                // dismisses the progress dialog.
                if (response == null || response.size() == 0) {
                    return;
                }
                // names is filled index by index from response, so the dialog's which indexes
                // both; tapping the third name, for example, gives which 2 and the code from
                // response.get(2).
                String[] names = new String[response.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = response.get(i).getCorpName();
                }
                new AlertDialog.Builder(EditLogActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // response is final so that this listener can read it after onResponse has
                        // returned.
                        corpCode = response.get(which).getCorpCode();
                        binding.editLogCompany.setText(response.get(which).getCorpName());
                    }
                }).show();
            }
        });
    }

    private void submit() {
        String logiNo = binding.editLogEt.getText().toString().trim();
        // The checks run in order: company, then waybill number, then login, and only the first
        // one that fails reports.
        if (TextUtils.isEmpty(corpCode)) {
            Toast.makeText(this, "请选择物流公司", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(logiNo)) {
            Toast.makeText(this, "请填写物流单号", Toast.LENGTH_SHORT).show();
        } else if (SessionManager.getInstance().checkLogin(this)) {
            showProgressDialog();
            ModelServiceFactory.get(this).getOrderService().sendLog(SessionManager.getInstance().getUserId(), bn,
                    corpCode, logiNo, new BaseCallback() {
                        @Override
                        public void onAfter(int id) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handleHttpRequestError(e.getMessage());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Toast.makeText(EditLogActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // Closing the screen after a successful send leaves no way to submit
                            // the same return again from it.
                            finish();
                        }
                    });
        }
    }
}
