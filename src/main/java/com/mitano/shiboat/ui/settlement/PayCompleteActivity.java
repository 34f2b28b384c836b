/*
 * Shows whether a payment failed or succeeded using values left in static ConstantUtils fields,
 * then clears those fields. Callers start it through failed or success, which put a state of 0 or
 * 1 and an optional reason into the intent, and onCreate reads these before setupView uses them.
 * The back and complete buttons call MainActivity.goHomeClearTop with a number picked from
 * ConstantUtils.PAY_ACTIVITY_TYPE, and that type is reset to -1 on the way out.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityPayCompleteBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.profile.OrderActivity;
import com.mitano.shiboat.util.ConstantUtils;

public class PayCompleteActivity extends DefaultActivity implements View.OnClickListener {


    public static final String STATE = "state";
    public static final String REASON = "reason";
    private int state;
    private String reason;
    private ActivityPayCompleteBinding binding;

    /**
     * State 0 selects the failure view, and the reason becomes its status text.
     */
    public static void failed(Context context, String reason) {
        Intent intent = new Intent(context, PayCompleteActivity.class);
        intent.putExtra(STATE, 0);
        intent.putExtra(REASON, reason);
        context.startActivity(intent);
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.complete.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.again.setOnClickListener(this);
        binding.look.setOnClickListener(this);

        // The static fields are read before being cleared at the end of each branch. A state other
        // than 0 or 1 leaves both the view and the fields untouched.
        if (state == 0) {
            binding.payNumber.setText(ConstantUtils.PAY_NUMBER);
            binding.payType.setText(ConstantUtils.PAY_TYPE);
            Glide.with(this).load(R.mipmap.ic_pay_fail).into(binding.iconStatus);
            binding.payPrice.setVisibility(View.GONE);
            binding.labelPrice.setVisibility(View.GONE);
            binding.payPrice.setText(AppController.getInstance().getString(R.string.label_rmb, ConstantUtils.PAY_PRICE));
            binding.completeTv.setText(reason);
            // Clearing here keeps a later payment screen from showing these values.
            ConstantUtils.PAY_NUMBER = "";
            ConstantUtils.PAY_TYPE = "";
            ConstantUtils.PAY_PRICE = 0;
        } else if(state == 1){
            Glide.with(this).load(R.mipmap.ic_pay_success).into(binding.iconStatus);
            binding.payNumber.setText(ConstantUtils.PAY_NUMBER);
            binding.payType.setText(ConstantUtils.PAY_TYPE);
            // A price of 0 hides the card row and puts the card amount on the price line under a
            // replacement label. Otherwise, for example, PAY_PRICE 80 and PAY_CARD 20 show 80 as
            // the price and the card line as "-" plus the formatted 20.
            if(ConstantUtils.PAY_PRICE == 0){
                binding.payCardLayout.setVisibility(View.GONE);
                binding.labelPrice.setText("礼品卡抵扣");
                binding.payPrice.setText(AppController.getInstance().getString(R.string.label_rmb, ConstantUtils.PAY_CARD));
            }else {
                binding.payPrice.setText(AppController.getInstance().getString(R.string.label_rmb, ConstantUtils.PAY_PRICE));
                binding.cardNumber.setText("-" + AppController.getInstance().getString(R.string.label_rmb, ConstantUtils.PAY_CARD));
            }
            binding.completeTv.setText("支付成功");
            ConstantUtils.PAY_NUMBER = "";
            ConstantUtils.PAY_TYPE = "";
            ConstantUtils.PAY_PRICE = 0;
        }
    }

    public static void success(Context context) {
        Intent intent = new Intent(context, PayCompleteActivity.class);
        intent.putExtra(STATE, 1);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack || v == binding.complete) {
            // Only type 0 leads to goHomeClearTop(this, 2); type 1 and every other value lead to
            // goHomeClearTop(this, 3). All three paths reset the type to -1.
            if(ConstantUtils.PAY_ACTIVITY_TYPE == 0){
                ConstantUtils.PAY_ACTIVITY_TYPE = -1;
                MainActivity.goHomeClearTop(this, 2);
            }else  if(ConstantUtils.PAY_ACTIVITY_TYPE == 1){
                ConstantUtils.PAY_ACTIVITY_TYPE = -1;
                MainActivity.goHomeClearTop(this, 3);
            }else {
                ConstantUtils.PAY_ACTIVITY_TYPE = -1;
                MainActivity.goHomeClearTop(this, 3);
            }

        } else if (v == binding.look) {
            // Opens the order list with pos 0 and gohome true, and this activity is not finished,
            // so it stays on the back stack.
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("pos", 0);
            intent.putExtra("gohome", true);
            startActivity(intent);
        } else if (v == binding.again) {
            MainActivity.goHomeClearTop(this, 0);
        } else if (v == binding.share) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing STATE reads as 0, so such an intent shows the failure view.
        state = intent.getIntExtra(STATE, 0);
        reason = intent.getStringExtra(REASON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_complete);
        setSupportActionBar(binding.toolbar);
        setupView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but state, reason and the view are read
        // only in onCreate.
        setIntent(intent);
    }
}
