package com.mitano.shiboat.ui.alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.settlement.PayCompleteActivity;

/**
 * Payment step of PayActivity when the gift cards cover the whole amount, for the orders in the
 * "number" extra (tids joined by ","). It is a payment stand-in like AliPayActivity: it answers
 * unpaid and the result page shows the failure, unless a test has set {@link #paid}; the success
 * page then shows the gift-card amount from ConstantUtils.
 */
public class CardPayActivity extends DefaultActivity {

    public static final String NUMBER = "number";

    /**
     * Stand-in payment state: false (unpaid) unless a test sets it.
     */
    public static boolean paid = false;

    public static void newInstance(Context context, String orderNumbers) {
        Intent intent = new Intent(context, CardPayActivity.class);
        intent.putExtra(NUMBER, orderNumbers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            PayCompleteActivity.success(this);
        } else {
            PayCompleteActivity.failed(this, "支付失败");
        }
        finish();
    }
}
