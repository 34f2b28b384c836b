package com.mitano.shiboat.ui.alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.settlement.PayCompleteActivity;

/**
 * Alipay step of PayActivity for the orders in the "number" extra (tids joined by ","). No Alipay
 * SDK is in the app, so this is a stand-in: the payment always answers unpaid and the result page
 * shows the failure. PayActivity has already stored the type, price and number in ConstantUtils for
 * the result page.
 */
public class AliPayActivity extends DefaultActivity {

    /**
     * This key is shared with CardPayActivity.newInstance. onCreate here never reads the extra.
     */
    public static final String NUMBER = "number";

    public static void newInstance(Context context, String orderNumbers) {
        Intent intent = new Intent(context, AliPayActivity.class);
        intent.putExtra(NUMBER, orderNumbers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set. The result page is opened and this activity finishes at once, so it
        // leaves nothing on the back stack.
        super.onCreate(savedInstanceState);
        PayCompleteActivity.failed(this, "支付失败");
        finish();
    }
}
