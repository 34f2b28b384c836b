package com.mitano.shiboat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.settlement.PayCompleteActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands the outcome of the PayReq sent by PayActivity to this activity; it opens the pay
 * result page (errCode 0 is paid) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment result comes in the launching intent, and handleIntent reports it to onResp
        // on this activity.
        WXAPIFactory.createWXAPI(this, PayActivity.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every nonzero code goes to the failure page with the same message.
        if (resp.errCode == 0) {
            PayCompleteActivity.success(this);
        } else {
            PayCompleteActivity.failed(this, "支付失败");
        }
        // Finishes in both cases, so this screen, which has no view of its own, never stays
        // behind.
        finish();
    }
}
