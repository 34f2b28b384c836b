/*
 * Pay-password settings screen. newInstance starts it with no extras. onCreate binds the layout
 * and back button, then check sends an asynchronous MoneyService.hasMoney request for the
 * session's user id. The edit and forget rows get click listeners in setup only after that request
 * answers true, so until then, or after false or an error, they ignore taps. onClick dispatches by
 * comparing the clicked view with binding fields.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityPayPasswordBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.MoneyService;
import com.mitano.shiboat.ui.DefaultActivity;

/**
 *
 * 支付密码设置
 */
public class PayPasswordActivity extends DefaultActivity implements View.OnClickListener {
    ActivityPayPasswordBinding binding;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(this);
        check();
    }

    /**
     * 检测是否设置过支付密码
     */
    public void check() {
        // The request is asynchronous, so the callback can run after the screen is already
        // visible. The user id comes from the SessionManager singleton.
        ModelServiceFactory.get(this).getMoneyService().hasMoney(SessionManager.getInstance().getUserId(), new MoneyService.ResultCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getMessage may be null here, so it is passed through String.valueOf.
                Log.e("请求失败",String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Boolean i, int id) {
                Log.e("请求成功",i.toString());

                // Only a true answer wires the rows. False leaves them without listeners, and so
                // does an error, which is only logged.
                if (i) {
                    setup();
                }
            }
        });
    }

    public void setup() {
        binding.payPasswordEdit.setOnClickListener(this);
        binding.payPasswordForget.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Views are matched by reference against the binding fields. A view that matches no branch
        // is ignored.
        if (view == binding.buttonBack) {
            finish();
        } else if (view == binding.payPasswordEdit) {
        }
    }
}
