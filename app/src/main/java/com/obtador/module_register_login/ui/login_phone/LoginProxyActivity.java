/*
 * Shows the login page, where the user signs in with WeChat and then binds a phone number by
 * one-tap carrier auth or by SMS code. Tapping the WeChat row sends an auth request. Its reply
 * arrives through the app-level weixinAuth LiveData, and a successful reply is passed to
 * LoginNewVM. The VM's bindState then either finishes login or, when no phone is bound, opens the
 * carrier auth page through PhoneNumberAuthHelper. The token from that page comes back through
 * tokenListener and goes to the VM to bind, or the flow falls back to the SMS-code bind page.
 * tokenListener sits in a static slot of TokenListener that is set in initLocalPhone and cleared
 * in onDestroy.
 */
package com.obtador.module_register_login.ui.login_phone;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.TokenListener;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.databinding.ActivityLoginWithProxyBinding;
import com.obtador.module_register_login.ui.login_new.LoginNewVM;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.impl.Router;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class LoginProxyActivity extends BaseActivity<ActivityLoginWithProxyBinding> {

    private IWXAPI api;
    private LoginNewVM vm; //分配绑定手机号码和绑定状态

    @Override
    public int layoutId() {
        return R.layout.activity_login_with_proxy;
    }

    @Override
    public void bindViewModel() {
        // The third argument asks the WeChat SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        vm = new ViewModelProvider(this).get(LoginNewVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // Status 0 carries an auth code and starts the server login; -2 and -4 only hide the
        // loading dialog, as does a null entry.
        App.getAppVM().weixinAuth.observe(this, entity -> {
            if (entity == null) {
                dismissLoading();
                return;
            }
            if (entity.getStatus() == 0) {
                vm.loginWithWXAuthCode(entity.getAuthCode());
            } else if (entity.getStatus() == -2) {
                //取消授权
                dismissLoading();
            } else if (entity.getStatus() == -4) {
                //拒绝授权
                dismissLoading();
            }
        });

        // Loading is hidden for every status. Status 0 marks both bindings and closes the page.
        // Status 2 marks only WeChat as bound and moves on to phone binding.
        vm.bindState.observe(this, integer -> {
            dismissLoading();
            switch (integer) {
                case 0:
                    SettingUtils.setBindPhone(true);
                    SettingUtils.setBindWeixin(true);
                    afterCheckBind();
                    break;
                case 2:
                    SettingUtils.setBindPhone(false);
                    SettingUtils.setBindWeixin(true);
                    // When the carrier environment reports that one-tap auth over mobile data is
                    // not possible, the SMS-code page is opened instead.
                    mAutCheckResult =
                            mAlicomAuthHelper.checkAuthEnvEnable();
                    if (mAutCheckResult != null && !mAutCheckResult.isCan4GAuth()) {
                        //跳转验证码绑定
                        skipBindPhoneActivity(false);
                        return;
                    }
                    //调起一键绑定授权
                    mAlicomAuthHelper.getLoginToken(5000);
                    break;
            }
        });
        initLocalPhone();
    }

    /**
     * Reads the avatar URL from vm.result, which is set before any bind status is posted. The
     * callback closes this activity once the bind page finishes.
     */
    private void skipBindPhoneActivity(boolean autoLoginFail) {
        Router.withApi(RouterApi.class)
                .skipBindPhoneActivity(LoginProxyActivity.this, false,
                        vm.result.get().getHeadimgurl(), autoLoginFail, () -> {
                            finish();
                        });
    }


    /**
     * 一键绑定
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Filled by checkAuthEnvEnable each time status 2 arrives.
     */
    private InitResult mAutCheckResult;

    private void initLocalPhone() {
        // The static slot lets the shared TokenListener.mTokenListener forward callbacks to this
        // activity; onDestroy clears it only if it still holds this listener.
        TokenListener.listeners = tokenListener;
        // 调用getInstance获取PhoneNumberAuthHelper单例，传入一个TokenResultListener实例
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, TokenListener.mTokenListener);
        // 设置日志开关
        mAlicomAuthHelper.setDebugMode(false);
        // 预登录
        mAlicomAuthHelper.preLogin(5, null);
        // Both kinds of custom view config are removed before one is added, because getInstance
        // returns a shared helper that may still hold an earlier registration.
        mAlicomAuthHelper.removeAuthRegisterViewConfig();
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auth, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The avatar loads from vm.result, which is filled before the auth page
                        // can be opened; img_default_avatar shows if the load fails.
                        CircleImageView civ = view.findViewById(R.id.civ);
                        Glide.with(App.getApp()).load(vm.result.get().getHeadimgurl())
                                .error(R.drawable.img_default_avatar)
                                .into(civ);
                    }
                })
                .build());
        // Styles the carrier auth page: a primary-colored nav bar with a close icon, hidden logo
        // and slogan, an orange bind button, privacy text without a checkbox, and a background
        // chosen by dark mode.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //导航
                .setNavColor(App.getSafeColor(R.color.colorPrimary))
                .setNavReturnImgPath("icon_back_cross")
                .setNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
                .setNavTextSize(18)
                .setNavText("手机号绑定")
                //web导航
                .setWebNavColor(App.getSafeColor(R.color.colorPrimary))
                .setWebNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
                //登录按钮
                .setLogBtnHeight(50)
                .setLightColor(true)
                .setLogBtnBackgroundPath("selector_btn_orange")
                .setLogBtnMarginLeftAndRight(23)
                .setLogBtnTextSize(17)
                .setLogBtnText("本机号码一键绑定")
                .setPrivacyState(true)
                .setAppPrivacyColor(App.getSafeColor(R.color.textColorGrey), App.getSafeColor(R.color.textColorTheme))
                .setPrivacyBefore("点击一键绑定代表您已阅读并同意")
                .setPrivacyMargin(16)
                .setCheckboxHidden(true)
                //隐藏logo
                .setLogoHidden(true)
                //隐藏slogan
                .setSloganHidden(true)
                .setNumFieldOffsetY(130)
                .setNumberSize(21)
                .setNumberColor(App.getSafeColor(R.color.textColorBlack))
                .setSwitchAccText("使用验证码绑定")
                .setSwitchAccTextSize(15)
                .setSwitchAccTextColor(App.getSafeColor(R.color.textColorGrey))
                // 授权页协议开始符合结束符
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                //背景图
                .setPageBackgroundPath(SettingUtils.isDarkMode() ? "bg_phone_auth_night" : "bg_phone_auth_light")
                .create());
    }

    /**
     * Handles results from the carrier auth page. Success binds the returned token, and failure
     * codes choose between the SMS-code page, closing, or closing only the auth page.
     */
    TokenListener tokenListener = new TokenListener() {
        // 获取Token成功回调
        @Override
        public void onTokenSuccess(final String ret) {
            final TokenRet tokenRet = App.getGson().fromJson(ret, TokenRet.class);
            // Any code other than "6000" closes the auth page and sends the token to the VM; a
            // "6000" code or a null parse is only logged.
            if (tokenRet != null && !tokenRet.getCode().equals("6000")) {
                // Switched to the UI thread because it closes the auth page and starts a request
                // from the listener callback.
                runOnUiThread(() -> {
                    // 关闭授权页，用Token绑定本机号码
                    mAlicomAuthHelper.quitAuthActivity();
                    vm.bindPhoneWithLocal(tokenRet.getToken());
                });
            } else {
                Timber.i("一键登录：" + ret);
            }
        }

        // 获取Token失败回调
        @Override
        public void onTokenFailed(final String ret) {
            // Loading is hidden first, whatever the failure code.
            runOnUiThread(() -> dismissLoading());
            Timber.i("TokenResultListener->onTokenFailed:" + ret);
            final TokenRet tokenRet = App.getGson().fromJson(ret, TokenRet.class);

            if (tokenRet != null) {
                // "-72932" opens the SMS-code page flagged as an auto-bind failure, and "-72931"
                // closes this page. Other codes show a toast and open the SMS-code page only while
                // logged in. An unparseable result just closes the auth page.
                if (tokenRet.getCode().equals("-72932")) {
                    //降级到验证码绑定页面
                    skipBindPhoneActivity(true);
                } else if (tokenRet.getCode().equals("-72931")) {
                    //返回并关闭页面
                    runOnUiThread(() -> onBackPressed());
                } else if (SettingUtils.isLogin()) {
                    if (SettingUtils.isLogin()) {
                        T.show("一键绑定失败，使用验证码绑定");
                        skipBindPhoneActivity(false);
                    }
                }
            } else {
                runOnUiThread(() -> {
                    // 关闭授权页
                    mAlicomAuthHelper.quitAuthActivity();
                });
            }
        }
    };

    /**
     * 绑定完成后结束登录页
     */
    private void afterCheckBind() {
        // Runs only for bind status 0. It toasts, then posts checkFreeCourse before finish so
        // app-level observers get the signal.
        T.show("登录成功");
        //通知检查免费课程
        App.getAppVM().checkFreeCourse.postValue(true);
        finish();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        getLeftButton().setImageResource(R.drawable.icon_back_cross);
        setProtocol(binding.tvProtocol);
        // ViewOnClickListener routes clicks to onMultiClick.
        binding.llLoginWeixin.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for profile access; the state string is echoed back by
                // WeChat with the auth result.
                req.scope = "snsapi_userinfo";
                req.state = "taltaro_auth";
                api.sendReq(req);
                // This loading dialog stays up until weixinAuth or bindState hides it.
                showLoading("登录中");
            }
        });

        // Permissions are requested when the page is built, before any login attempt.
        checkPhoneStorePermission();
    }

    /**
     * Asks for phone-state and storage permissions. Granting does nothing more; any denial shows a
     * dialog whose confirm button opens the system permission settings.
     */
    private void checkPhoneStorePermission() {
        //检查手机状态和存储权限
        XXPermissions.with(this)
                .constantRequest()
                .permission(
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(LoginProxyActivity.this)
                                .asCustom(new TwoButtonDialog(LoginProxyActivity.this));
                        dialog.setTitle("温馨提示")
                                .setBody("亲爱的用户，需要获取手机存储权限，才能正常使用APP哦")
                                .setConfirmText("去设置")
                                .setConfirmListener((view1, view2) -> {
                                    // The dialog is closed before leaving for settings so it is
                                    // not still showing on return.
                                    view1.dismiss();
                                    XXPermissions.gotoPermissionSettings(LoginProxyActivity.this);
                                })
                                .show();
                    }
                });
    }

    /**
     * Builds the agreement line as grey text with two theme-colored, non-underlined links that
     * each open a web page in the in-app WebView.
     */
    private void setProtocol(TextView textView) {
        //使其生效
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextHelper.getBuilder("登录即代表您已同意")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .append("《用户协议》")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Router.withApi(RouterApi.class)
                                .skipWebViewActivity(LoginProxyActivity.this, "http://api.example/public/wxpub/page/pact.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the link color from setForegroundColor but drops the default
                        // underline.
                        ds.setUnderlineText(false);
                    }
                }).append("和").setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .append("《用户隐私》")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Router.withApi(RouterApi.class)
                                .skipWebViewActivity(LoginProxyActivity.this, "http://api.example/public/wxpub/page/secrecy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).into(textView);
    }

    @Override
    protected boolean showFloatBar() {
        // This page opts out of the floating bar shown by BaseActivity.
        return false;
    }

    @Override
    protected void clickBack() {
        // The toolbar back button and the system back key both end in finish, so they behave the
        // same.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the slot still holds this listener, so a newer activity that
        // registered its own is left in place.
        if (TokenListener.listeners == tokenListener) {
            TokenListener.listeners = null;
        }
        super.onDestroy();
    }
}
