/*
 * Drives a login screen with three ways in: SMS code login, WeChat authorization through the
 * OpenSDK, and one-tap local-phone login through PhoneNumberAuthHelper. The view model's phone and
 * msgCode LiveData drive observers that toggle the send and login buttons, and a send-code success
 * (state 0) starts a one-second Handler countdown. Each successful login ends with the view model
 * posting bindState. That observer either finishes at once or first opens a bind or gift screen,
 * and a RESULT_OK return from that screen leads to the same finish. How the screen finishes
 * depends on the isSplash extra read at start.
 */
package com.obtador.module_register_login.ui.login_phone;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.TokenListener;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.databinding.ActivityLoginWithPhoneBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.support.CallbackAdapter;

import java.util.List;

import timber.log.Timber;

public class LoginWithPhoneActivity extends BaseActivity<ActivityLoginWithPhoneBinding> {

    /**
     * Read from the isSplash extra. When true, finishing opens the main screen and back asks for
     * exit confirmation; otherwise the screen returns RESULT_OK to its caller.
     */
    private boolean isFromSplashActivity;


    @Override
    public int layoutId() {
        return R.layout.activity_login_with_phone;
    }

    @Override
    public void bindViewModel() {
        binding.setVm(new ViewModelProvider(this).get(LoginWithPhoneVM.class));
    }

    /**
     * Set in initLocalPhone. The permission callback and the token callbacks use it without a null
     * check, so it must exist before the one-tap option is used.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Read only inside the permission callback, right after it is assigned there.
     */
    private InitResult mAutCheckResult;
    /**
     * Created in observeData and used by the WeChat button to send the authorization request.
     */
    private IWXAPI api;

    @Override
    public void observeData(Bundle savedInstanceState) {
        isFromSplashActivity = getIntent().getBooleanExtra("isSplash", false);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Only state 0 (code sent) starts the countdown. The error state 3 from the view model
        // leaves the send button unchanged.
        binding.getVm().sendMsgState.observe(this, state -> {
            if (state.getState() == 0) {
                timeDown();//倒计时
            }
        });
        // WeChat authorization results arrive through the app-wide view model. ERR_OK goes on to
        // server login and keeps the loading dialog up until bindState closes it. Null, cancel and
        // denied close the dialog, and any other status leaves it showing.
        App.getAppVM().weixinAuth.observe(this, weixinAuthEntity -> {
            if (weixinAuthEntity == null) {
                dismissLoading();
                return;
            }
            //微信授权成功：发送code到后台登录
            if (weixinAuthEntity.getStatus() == BaseResp.ErrCode.ERR_OK) {
                binding.getVm().loginWithWXAuthCode(weixinAuthEntity.getAuthCode());//微信授权登录
            } else if (weixinAuthEntity.getStatus() == BaseResp.ErrCode.ERR_USER_CANCEL) {
                dismissLoading();
            } else if (weixinAuthEntity.getStatus() == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                dismissLoading();
            }
        });

        // Every value first closes the dialog. Status 0 records both bindings as present and
        // finishes now. Statuses 1 and 2 record which binding is missing and open another screen,
        // finishing only when it returns. Any other value only closes the dialog.
        binding.getVm().bindState.observe(this, status -> {
            dismissLoading();
            switch (status) {
                case 0://绑定手机号和微信
                    SettingUtils.setBindPhone(true);
                    SettingUtils.setBindWeixin(true);
                    afterCheckBind();
                    break;
                case 1://绑定微信
                    SettingUtils.setBindPhone(true);
                    SettingUtils.setBindWeixin(false);
                    // With requestCodeRandom and forwardForResultCodeMatch, onSuccess runs only
                    // when the opened screen returns RESULT_OK; any other result leaves this
                    // screen open.
                    Router.with(this).hostAndPath("login/bind/weixin/activity")
                            .putBoolean("isSplash",isFromSplashActivity)
                            .requestCodeRandom().forwardForResultCodeMatch(new CallbackAdapter() {
                        @Override
                        public void onSuccess(RouterResult result) {
                            afterCheckBind();//绑定后
                        }
                    }, RESULT_OK);
                    break;
                // Phone not bound: this opens the gift course screen rather than a bind screen,
                // under the same RESULT_OK rule.
                case 2://跳转绑定手机号
                    SettingUtils.setBindPhone(false);
                    SettingUtils.setBindWeixin(true);
                    Router.with(this).hostAndPath("login/gift/course/activity")
                            .requestCodeRandom().putBoolean("isSplash",isFromSplashActivity)
                            .forwardForResultCodeMatch(new CallbackAdapter() {
                        @Override
                        public void onSuccess(RouterResult result) {
                            afterCheckBind();//绑定后
                        }
                    }, RESULT_OK);
                    break;

            }
        });

        // Login is enabled only when the code has exactly six characters and the current phone
        // passes isPhoneEnable, e.g. phone 13812345678 with code 123456.
        binding.getVm().msgCode.observe(this, code -> {
            if (isMsgcodeEnable(code) && isPhoneEnable(binding.getVm().phone.getValue())) {
                binding.btnLogin.setBackgroundResource(R.drawable.selector_btn_orange);
                binding.btnLogin.setEnabled(true);
            } else {
                binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_login_unable);
                binding.btnLogin.setEnabled(false);
            }
        });

        // The clear button shows for any non-empty text. This observer enables only the send
        // button; it can disable login, but only the msgCode observer ever enables it.
        binding.getVm().phone.observe(this, phone -> {
            if (TextUtils.isEmpty(phone)) {
                binding.btnClear.setVisibility(View.GONE);
            } else {
                binding.btnClear.setVisibility(View.VISIBLE);
            }
            if (isPhoneEnable(phone)) {
                binding.btnSendMsg.setEnabled(true);
                binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender);
            } else {
                binding.btnSendMsg.setEnabled(false);
                binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender_unable);

                binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_login_unable);
                binding.btnLogin.setEnabled(false);
            }
        });
        initLocalPhone();
    }

    /**
     * Shared end of every login path once binding is settled. It asks the app-wide model to
     * recheck free-course access. For a splash launch it then opens the main screen and finishes
     * in that callback; otherwise it returns RESULT_OK to the caller.
     */
    final void afterCheckBind(){
        App.getAppVM().checkFreeCourse.postValue(true);//验证免费课程权限
        if(isFromSplashActivity){
            T.show("登录成功");
            Router.withApi(RouterApi.class).skipMainActivity(this,()->finish());
        }else {
            setResult(RESULT_OK);
            finish();
        }

    }


    /**
     * Accepts exactly 11 characters starting with '1': "13812345678" passes, while "23812345678"
     * and the 10-character "1381234567" fail. Digits themselves are not checked.
     */
    private boolean isPhoneEnable(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * Only length is checked: any six characters pass, and null or empty fails.
     */
    private boolean isMsgcodeEnable(String msgcode) {
        return !TextUtils.isEmpty(msgcode) && msgcode.length() == 6;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        getSplitLine().setVisibility(View.GONE);
        // Sends a code to the phone held by the view model; success returns as sendMsgState 0 and
        // starts timeDown.
        binding.btnSendMsg.setOnClickListener(v -> {
            binding.getVm().sendMsgCode();//发送验证码
        });
        binding.userAgreement.setOnClickListener(v -> {
            Router.withApi(RouterApi.class).skipWebViewActivity(this,"http://api.learning.example/public/wxpub/page/pact.html");
        });
        binding.privacyAgreement.setOnClickListener(v -> {
            Router.withApi(RouterApi.class).skipWebViewActivity(this,"http://api.learning.example/public/wxpub/page/secrecy.html");
        });
        // The request goes to WeChat and the reply comes back later through weixinAuth. The
        // loading dialog shown here is closed by that observer or by bindState.
        binding.btnWeixinAuth.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // send oauth request
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "demo_auth";
                api.sendReq(req);

                showLoading("登录中");
            }
        });
        binding.tvLoginLocal.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkPhoneStorePermission();
            }
        });
        binding.btnClear.setOnClickListener(v -> {
            binding.etPhone.setText("");
            binding.etMsgCode.setText("");
        });
        // Uses the phone and code held by the view model, not the EditText text directly.
        binding.btnLogin.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.getVm().loginWithCode(binding.getVm().phone.getValue(),
                        binding.getVm().msgCode.getValue());//验证码登录
            }
        });
    }

    /**
     * Created lazily on the first countdown and reused; onDestroy removes its pending ticks.
     */
    private Handler timeDownHandler;

    private final int MSG_CODE = 100;
    /**
     * Seconds left in the countdown, reset to 60 when it reaches 0.
     */
    private int sumTimeDown = 60;

    /**
     * Each tick decrements before updating the label, so the first label reads 59s. A tick that
     * leaves a positive value schedules the next one 1000 ms later and keeps send disabled. The
     * tick that reaches 0, about 59 s after the first, restores the plain resend label and
     * re-enables the button.
     */
    private void timeDown() {
        if (timeDownHandler == null) {
            timeDownHandler = new Handler(msg -> {
                // Any message with a different what returns false and is left unhandled.
                if (MSG_CODE == msg.what) {
                    //倒计时
                    sumTimeDown--;
                    if (sumTimeDown > 0) {
                        timeDownHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
                        binding.getVm().resendCode.set("重新发送(" + sumTimeDown + "s)");
                        binding.btnSendMsg.setEnabled(false);
                        binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender_unable);

                    } else {
                        sumTimeDown = 60;//重置
                        binding.getVm().resendCode.set("重新发送");
                        binding.btnSendMsg.setEnabled(true);
                        binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender);
                    }
                    return true;
                }
                return false;
            });
        }
        timeDownHandler.sendEmptyMessage(MSG_CODE);


    }

    /**
     * Both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE must be granted. A partial grant does
     * nothing, and a denial shows a dialog that leads to the app's permission settings.
     */
    private void checkPhoneStorePermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            //获取一键登录环境检查结果
                            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                            // A null result does not stop the flow; only an explicit false from
                            // isCan4GAuth stops it with a prompt to enable mobile data.
                            if (mAutCheckResult != null && !mAutCheckResult.isCan4GAuth()) {
                                T.show("请开启移动网络后重试");
                                return;
                            }
                            // Opens the one-tap auth page. Results go to the listener passed to
                            // getInstance, and the static listeners slot of that class holds
                            // mTokenListener.
                            mAlicomAuthHelper.getLoginToken(5000);//启动授权页
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        TwoButtonDialog dialog = ((TwoButtonDialog) new XPopup.Builder(LoginWithPhoneActivity.this)
                                .asCustom(new TwoButtonDialog(LoginWithPhoneActivity.this)))
                                .setTitle("温馨提示")
                                .setBody("亲爱的用户，一键登录功能需要获取您的手机信息和读写手机存储，请在设置界面打开对应权限");
                        dialog.setConfirmText("去设置")
                                .setConfirmListener((v, d) -> {
                                    v.dismiss();
                                    XXPermissions.gotoPermissionSettings(LoginWithPhoneActivity.this);
                                }).show();
                    }
                });
    }


    /**
     * Registers this screen's listener in the static TokenListener.listeners slot, warms up with
     * preLogin (whose callbacks ignore the outcome) and styles the auth page. The page background
     * follows dark mode.
     */
    private void initLocalPhone() {
        TokenListener.listeners = mTokenListener;
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, TokenListener.mTokenListener);
        mAlicomAuthHelper.setDebugMode(false);
        mAlicomAuthHelper.preLogin(5, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
            }
        });
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavColor(App.getSafeColor(R.color.colorPrimary))
                .setNavReturnImgPath("icon_back")
                .setNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
                .setNavTextSize(18)
                .setNavText("授权登录")
                .setWebNavColor(App.getSafeColor(R.color.colorPrimary))
                .setWebNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
                .setLogBtnHeight(50)
                .setLightColor(true)
                .setLogBtnBackgroundPath("selector_btn_orange")
                .setLogBtnMarginLeftAndRight(31)
                .setLogBtnTextSize(17)
                .setLogoImgPath("app_icon")
                .setPrivacyState(true)
                .setAppPrivacyColor(App.getSafeColor(R.color.textColorGrey), App.getSafeColor(R.color.textColorTheme))
                .setPrivacyBefore("点击一键登录代表您已阅读并同意")
                .setPrivacyMargin(16)
                .setCheckboxHidden(true)
                .setPageBackgroundPath(SettingUtils.isDarkMode() ? "bg_phone_auth_night" : "bg_phone_auth_light")
                .create());
    }

    /**
     * From splash, back shows a confirmation dialog and calls the default handling only on
     * confirm; otherwise back behaves normally. clickBack sends the toolbar back button here too,
     * so both follow this rule.
     */
    @Override
    public void onBackPressed() {
        if (isFromSplashActivity) {
            TwoButtonDialog dialog = ((TwoButtonDialog) new XPopup.Builder(this)
                    .asCustom(new TwoButtonDialog(this)))
                    .setTitle("退出提示")
                    .setBody("确定要退出应用吗？");
            dialog.setConfirmListener((v, d) -> {
                super.onBackPressed();
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void clickBack() {
        onBackPressed();
    }

    /**
     * Removes pending countdown ticks so the handler stops updating the views. The static listener
     * slot is cleared only if it still holds this instance's listener, so one set by a newer
     * screen stays.
     */
    @Override
    protected void onDestroy() {
        if (timeDownHandler != null) {
            timeDownHandler.removeMessages(MSG_CODE);
        }
        if (TokenListener.listeners == mTokenListener) {
            TokenListener.listeners = null;
        }
        super.onDestroy();
    }


    /**
     * Receives one-tap results. On success the JSON is parsed into TokenRet. Any code other than
     * "6000" closes the auth page on the UI thread and sends the token for server login, while
     * "6000" or a null parse is only logged.
     */
    TokenListener mTokenListener = new TokenListener() {

        @Override
        public void onTokenSuccess(String ret) {
            TokenRet tokenRet = App.getGson().fromJson(ret, TokenRet.class);
            if (tokenRet != null && !tokenRet.getCode().equals("6000")) {

                runOnUiThread(() -> {
                    mAlicomAuthHelper.quitAuthActivity();//关闭一键登录页面
                });
                //从服务器登录
                binding.getVm().loginWithLocalPhone(tokenRet.getToken());

            } else {
                Timber.i("一键登录：" + (tokenRet != null ? tokenRet.getCode() : null));
            }
        }

        // On failure, both the loading dialog and the auth page are closed on the UI thread.
        @Override
        public void onTokenFailed(String ret) {
            runOnUiThread(() -> dismissLoading());
            Timber.i("TokenResultListener->onTokenFailed:" + ret);
            runOnUiThread(() -> {
                mAlicomAuthHelper.quitAuthActivity();
            });
        }
    };
}
