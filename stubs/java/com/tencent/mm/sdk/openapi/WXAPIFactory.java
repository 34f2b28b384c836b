package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK (WeChat Pay), written from the app's callers: a billing service
 * that is not rebuilt. sendReq(PayReq) takes WeChat's part: it answers the way WeChat does, by
 * starting the app's own {@code <package>.wxapi.WXPayEntryActivity}, whose
 * IWXAPI.handleIntent(intent, handler) then hands a PayResp to handler.onResp. The answer is
 * unpaid (errCode ERR_USER_CANCEL) unless a test has called {@link #setPaidForTest(boolean)}.
 */
public class WXAPIFactory {

    private static final String TAG = "WXAPI";
    private static final String EXTRA_TYPE = "wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";
    private static final String EXTRA_ERR_STR = "wxapi_resp_errstr";
    private static final String EXTRA_PREPAY_ID = "wxapi_resp_prepayid";

    private static boolean paidForTest;

    /** Test hook: whether the following pay requests are answered as paid (default: unpaid). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here, whether or not WeChat is installed; the SDK can give false when
            // the registration with WeChat fails.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            if (paidForTest) {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            } else {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra(EXTRA_ERR_STR, "not paid");
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                Log.w(TAG, "no wxapi.WXPayEntryActivity: the pay result reaches nobody");
                return true;
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
