/*
 * Top-up screen with an amount field and a choice between two payment types. onClick keeps the two
 * checkboxes mutually exclusive and records the choice in type. Submit checks only that the amount
 * field is non-empty before showing a toast. As ConfirmDialogFragment's listener, onConfirm
 * finishes the activity and onCancel leaves it open. The back button wired in onCreate finishes at
 * once without asking.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.WeiXinEntity;
import com.mitano.shiboat.databinding.ActivityBuyMoneyBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;

public class RenewActivity extends DefaultActivity implements View.OnClickListener, ConfirmDialogFragment.ConfirmListener {
    ActivityBuyMoneyBinding binding;

    /**
     * -1 means no payment method chosen yet; PAY_TYPE_ALI or PAY_TYPE_WX are set by onClick.
     */
    private int type = -1;//支付类型
    private float number = 0;
    WeiXinEntity entity;
    public static final int PAY_TYPE_ALI = 1;
    public static final int PAY_TYPE_WX = 2;
    public static String APP_ID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_money);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view == binding.buttonBack) {
            // Back through onClick asks for confirmation first; the screen closes only in
            // onConfirm.
            showDialogFragment(ConfirmDialogFragment.newInstance(this, "确定要放弃支付吗"));
        } else if (view == binding.alipayCb || view == binding.alipayLayout) {
            // Tapping either the checkbox or its surrounding row sets both boxes, so exactly one
            // stays checked.
            binding.alipayCb.setChecked(true);
            binding.wxCb.setChecked(false);
            type = PAY_TYPE_ALI;
        } else if (view == binding.wxCb || view == binding.wxLayout) {
            binding.alipayCb.setChecked(false);
            binding.wxCb.setChecked(true);
            type = PAY_TYPE_WX;
        } else if (view == binding.paySubmit) {
            // Only emptiness is checked; the entered amount is never parsed or compared with zero.
            if (TextUtils.isEmpty(binding.buyMoneyPriceEt.getText().toString())) {
                Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "该模块未开发", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        finish();
    }
}
