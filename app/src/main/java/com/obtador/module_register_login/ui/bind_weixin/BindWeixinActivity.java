/*
 * Links a WeChat account to the current user. The bind button sends a WeChat auth request. The
 * result comes back through the app-wide weixinAuth LiveData, and a status of 0 sends its auth
 * code to the server with LoginRepo.bindWeixin. On success the activity records the binding,
 * returns RESULT_OK and closes. Skip, the toolbar back action and the system back key all run the
 * skip handler: it opens the main screen when the "isSplash" extra is true and otherwise finishes
 * with RESULT_OK.
 */
package com.obtador.module_register_login.ui.bind_weixin;

import android.os.Bundle;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.data.LoginRepo;
import com.obtador.module_register_login.databinding.ActivityBindWeixinBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.impl.Router;

public class BindWeixinActivity extends BaseActivity<ActivityBindWeixinBinding> {

    private IWXAPI api;
    private boolean isFromSplashActivity;

    @Override
    public int layoutId() {
        return R.layout.activity_bind_weixin;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // The extra defaults to false, so a caller that omits it gets the finish-with-RESULT_OK
        // branch of skip.
        isFromSplashActivity = getIntent().getBooleanExtra("isSplash", false);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // A null value only clears the loading indicator. Status 0 carries an auth code to bind,
        // -2 and -4 only dismiss loading, and any other status is ignored.
        App.getAppVM().weixinAuth.observe(this, weixinAuthEntity -> {
            if(weixinAuthEntity == null) {//隐藏登录中
                dismissLoading();
                return;
            }
            if (weixinAuthEntity.getStatus() == 0) {
                // The request is tied to this activity's lifecycle through autoDisposeConverter,
                // so its callback is dropped once the activity is gone.
                LoginRepo.instance().bindWeixin(weixinAuthEntity.getAuthCode())
                        .to(RxUtils.autoDisposeConverter(this))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // The flag is saved before finish() so screens shown after this
                                // one read the new binding state.
                                SettingUtils.setBindWeixin(true);
                                T.show("绑定成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            } else if (weixinAuthEntity.getStatus() == -2) {
                dismissLoading();
            } else if (weixinAuthEntity.getStatus() == -4) {
                dismissLoading();
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("绑定微信");
        binding.btnBind.setOnClickListener(v -> {
            // The WeChat response is not returned here; it arrives later through weixinAuth,
            // observed in observeData.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "taltaro_auth";
            api.sendReq(req);
        });

        binding.btnSkip.setOnClickListener(v -> {
            if(isFromSplashActivity) {//跳过
                Router.withApi(RouterApi.class).skipMainActivity(this, null);
            } else {//结束activity
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    protected void clickBack() {
        // The toolbar back action is routed to the skip handler so it follows the same
        // splash-or-finish rule.
        binding.btnSkip.callOnClick();
    }

    @Override
    public void onBackPressed() {
        // The system back key also goes through the skip handler instead of the default finish.
        binding.btnSkip.callOnClick();
    }
}
