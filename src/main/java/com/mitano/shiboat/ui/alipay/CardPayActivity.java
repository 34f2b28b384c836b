package com.mitano.shiboat.ui.alipay;

import android.content.Context;
import android.content.Intent;

/**
 * Payment step of PayActivity when the gift cards cover the whole amount, for the orders in the
 * "number" extra (tids joined by ","). It is a payment stand-in like AliPayActivity, whose answer it
 * shares: always unpaid.
 */
public class CardPayActivity extends AliPayActivity {

    /**
     * Static methods are hidden, not overridden. This one only changes the intent's target, and
     * CardPayActivity then runs the inherited onCreate.
     */
    public static void newInstance(Context context, String orderNumbers) {
        Intent intent = new Intent(context, CardPayActivity.class);
        intent.putExtra(NUMBER, orderNumbers);
        context.startActivity(intent);
    }
}
