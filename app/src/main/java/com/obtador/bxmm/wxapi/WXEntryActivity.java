/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass each incoming intent to
 * IWXAPI.handleIntent, which calls back into onReq or onResp. Login responses become a
 * WXAuthEntity posted to weixinAuth on the app-wide view model. Share responses only close the
 * activity, and pay responses are logged and then close it. The last response type is kept in a
 * field so that finish can choose a fade animation for login.
 */
package com.obtador.bxmm.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.lib_common.App;
import com.obtador.lib_common.livedata.share.WXAuthEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private IWXAPI api;
    /**
     * Last response type seen. It stays 0 until onResp runs, and in that case finish uses the
     * default transition.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers intents delivered to an already running instance, which relies on api having been
        // created in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Timber.d("type >>> %s", resp.getType());
        // Response types other than login, share and pay leave the activity open.
        type = resp.getType();

        if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
            //登录回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // A success only yields an auth code when the response is a SendAuth.Resp.
                    // Otherwise an error is logged and nothing is posted.
                    if (resp instanceof SendAuth.Resp) {
                        App.getAppVM().weixinAuth.postValue(new WXAuthEntity(resp.errCode, ((SendAuth.Resp) resp).code));
                    } else {
                        Timber.e("授权登录的时候返回的BaseResp对象不是SendAuth.Resp类型");
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // Cancel and denial post their error code with a null code, so an observer can
                    // tell them apart from success.
                    App.getAppVM().weixinAuth.postValue(new WXAuthEntity(BaseResp.ErrCode.ERR_USER_CANCEL, null));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    App.getAppVM().weixinAuth.postValue(new WXAuthEntity(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
                    break;
                // Any other login error code posts nothing, but the activity still finishes below.
                default:
                    break;
            }
            finish();
        } else if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
            //分享回调
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Timber.w("onPayFinish, errCode= %d", resp.errCode);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Reads type after super.finish, so the fade applies only when the last onResp was a login
        // response.
        if (type == RETURN_MSG_TYPE_LOGIN) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
