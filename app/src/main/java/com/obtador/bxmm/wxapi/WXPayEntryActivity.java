/*
 * Converts each WeChat SDK callback delivered to this activity into a PayResultModel on the shared
 * pay callback, then closes. onCreate and onNewIntent both pass their intent to the SDK handler,
 * which calls back into onResp.
 */
package com.obtador.bxmm.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.PayResultModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the payment results that the WeChat SDK delivers to this activity, posts them to
 * AppVM.payCallback for the order screen, and closes.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent decodes the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives later results here, so these are decoded too.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK selects "payment succeeded", ERR_USER_CANCEL selects "payment cancelled", and
            // any other code selects "payment failed".
            String msg = resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付" : "支付失败";
            // postValue hands the value to observers on the main thread.
            App.getAppVM().payCallback.postValue(new PayResultModel(resp.errCode, msg));
        }
        // This runs for every response type, not only payments, so the activity closes after any
        // callback.
        finish();
    }
}
