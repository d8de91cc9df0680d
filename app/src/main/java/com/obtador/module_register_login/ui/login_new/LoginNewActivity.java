/*
 * Login screen offering WeChat login or going straight to the home screen. A WeChat auth result
 * arrives through the app-wide weixinAuth LiveData, and status 0 hands its code to
 * LoginNewVM.loginWithWXAuthCode. The view model's bindState then reports whether the account
 * already has a phone number. With 0 the user goes to the main screen. With 2 the activity tries
 * one-tap binding of the device number through PhoneNumberAuthHelper, falling back to the
 * code-based bind-phone screen when the environment check rules it out. Token results reach this
 * activity through the static TokenListener.listeners slot, which initLocalPhone fills and
 * onDestroy clears.
 */
package com.obtador.module_register_login.ui.login_new;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.TokenListener;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.databinding.ActivityLoginNewBinding;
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

public class LoginNewActivity extends BaseActivity<ActivityLoginNewBinding> {

    private LoginNewVM vm;

    private IWXAPI api;

    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Result of the latest environment check, refreshed each time bindState reports 2.
     */
    private InitResult mAutCheckResult;
    /**
     * Receives one-tap auth results as JSON strings and parses them into TokenRet with the app's
     * Gson.
     */
    TokenListener tokenListener = new TokenListener() {
        @Override
        public void onTokenSuccess(String s) {
            TokenRet ret = App.getGson().fromJson(s, TokenRet.class);
            // A null parse or code "6000" is only logged. Any other code closes the auth page and
            // binds the returned token.
            if (ret == null || ret.getCode().equals("6000")) {
                Timber.i("一键登录：" + s);
            } else {
                runOnUiThread(() -> {
                    // The auth page is closed before the bind request is started.
                    mAlicomAuthHelper.quitAuthActivity();
                    //本机号一键登录
                    vm.bindPhoneWithLocal(ret.getToken());
                });
            }
        }

        @Override
        public void onTokenFailed(String s) {
            // Loading is dismissed first, whatever the result, including a failed parse.
            runOnUiThread(() -> dismissLoading());
            Timber.i("TokenResultListener->onTokenFailed:" + s);
            TokenRet ret = App.getGson().fromJson(s, TokenRet.class);
            if (ret != null) {
                // "-72932" opens the bind-phone screen with local auth allowed, and "-72931" goes
                // to the main screen. Any other code falls back to code-based binding only when a
                // login is recorded; otherwise nothing further happens.
                if (ret.getCode().equals("-72932")) {
                    //跳转手机号绑定
                    skipBindPhoneActivity(true);
                } else if (ret.getCode().equals("-72931")) {
                    Router.withApi(RouterApi.class).skipMainActivity(LoginNewActivity.this, () -> {
                        finish();
                    });
                } else {
                    //判断是否已登录
                    if (SettingUtils.isLogin()) {
                        //使用本机号码绑定失败，使用手机验证码绑定
                        runOnUiThread(() -> {
                            T.show("一键绑定失败，使用验证码绑定");
                            skipBindPhoneActivity(false);
                        });
                    }
                }
            } else {
                // An unparseable failure only closes the auth page.
                runOnUiThread(() -> {
                    mAlicomAuthHelper.quitAuthActivity();
                });
            }
        }

    };

    @Override
    public int layoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void bindViewModel() {
        // api and vm are created here; the WeChat click handler and every observer in observeData
        // depend on them.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        vm = new ViewModelProvider(this).get(LoginNewVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        App.getAppVM().weixinAuth.observe(this, weixinAuthEntity -> {
            // A null value only clears the loading indicator. Status 0 starts the WeChat login, -2
            // and -4 only dismiss loading, and any other status is ignored.
            if (weixinAuthEntity == null) {//隐藏登录中
                dismissLoading();
                return;
            }
            if (weixinAuthEntity.getStatus() == 0) {
                vm.loginWithWXAuthCode(weixinAuthEntity.getAuthCode());
            } else if (weixinAuthEntity.getStatus() == -2) {
                dismissLoading();
            } else if (weixinAuthEntity.getStatus() == -4) {
                dismissLoading();
            }
        });

        //绑定返回结果
        vm.bindState.observe(this, bindState -> {
            // Loading is dismissed for every bindState value, but only 0 and 2 lead anywhere.
            dismissLoading();

            if (bindState == 0) {
                SettingUtils.setBindPhone(true);
                SettingUtils.setBindWeixin(true);
                afterCheckBind();
            } else if (bindState == 2) {//没绑定手机号
                SettingUtils.setBindPhone(false);
                SettingUtils.setBindWeixin(true);
                // A null check result is treated as allowing one-tap auth. getLoginToken takes a
                // 5000 ms timeout, and its outcome arrives through tokenListener, not as a return
                // value.
                mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                if (mAutCheckResult == null || mAutCheckResult.isCan4GAuth()) {
                    mAlicomAuthHelper.getLoginToken(5000);
                } else {
                    skipBindPhoneActivity(false);
                }
            }
        });
        initLocalPhone();
    }

    /**
     * Expects vm.result to hold the login result, since its avatar URL is read without a null
     * check. The finish callback closes this screen once routing is done.
     */
    private void skipBindPhoneActivity(boolean allowLocalAuth) {
        Router.withApi(RouterApi.class).skipBindPhoneActivity(this,
                true,
                vm.result.get().getHeadimgurl(),
                allowLocalAuth,
                this::finish);
    }

    private void initLocalPhone() {
        // The listener is put into the static slot before the helper is obtained, so callbacks
        // relayed by TokenListener.mTokenListener reach this activity.
        TokenListener.listeners = tokenListener;
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, TokenListener.mTokenListener);
        mAlicomAuthHelper.setDebugMode(false);
        mAlicomAuthHelper.preLogin(5, null);
        // Earlier view and XML configs are removed before adding the custom layout, so repeated
        // calls do not stack configurations on the shared helper.
        mAlicomAuthHelper.removeAuthRegisterViewConfig();
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auth, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Loads the avatar from the login result into the custom auth layout, with
                        // the default avatar shown if loading fails.
                        CircleImageView civ = (CircleImageView) view.findViewById(R.id.civ);
                        Glide.with(App.getApp())
                                .load(vm.result.get().getHeadimgurl())
                                .error(R.drawable.img_default_avatar)
                                .into(civ);
                    }
                }).build());

        // Styles the one-tap auth page: the navigation bar and button texts, privacy wording, a
        // hidden logo, slogan and checkbox, and a background chosen by dark mode.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setNavColor(App.getSafeColor(R.color.colorPrimary))
                .setNavReturnImgPath("icon_back_cross")
                .setNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
                .setNavTextSize(18)
                .setNavText("手机号绑定")
                .setWebNavColor(App.getSafeColor(R.color.colorPrimary))
                .setWebNavTextColor(App.getSafeColor(R.color.textColorPrimary2))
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
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setNumFieldOffsetY(130)
                .setNumberSize(21)
                .setNumberColor(App.getSafeColor(R.color.textColorBlack))
                .setSwitchAccText("使用验证码绑定")
                .setSwitchAccTextSize(15)
                .setSwitchAccTextColor(App.getSafeColor(R.color.textColorGrey))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath(SettingUtils.isDarkMode() ? "bg_phone_auth_night" : "bg_phone_auth_light")
                .create();
        mAlicomAuthHelper.setAuthUIConfig(authUIConfig);
    }

    /**
     * Posts true to checkFreeCourse for app-wide observers, then opens the main screen and
     * finishes once navigation completes.
     */
    private void afterCheckBind() {
        T.show("登录成功");
        App.getAppVM().checkFreeCourse.postValue(true);
        Router.withApi(RouterApi.class).skipMainActivity(this, () -> {
            finish();
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setProtocol(binding.tvProtocol);
        binding.tvGoHome.setOnClickListener(v -> {
            Router.withApi(RouterApi.class).skipMainActivity(this, () -> {
                finish();
            });
        });
        binding.llLoginWeixin.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "taltaro_auth";
                api.sendReq(req);
                // The loading indicator is shown after the request is sent. It is cleared when
                // weixinAuth delivers null, -2 or -4, or when bindState arrives.
                showLoading("登录中");
            }
        });

        // The permission request runs every time the view is set up.
        checkPhoneStorePermission();
    }

    private void checkPhoneStorePermission() {
        XXPermissions.with(this)
                .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // On denial a dialog is shown whose confirm button closes it and opens the
                        // app's system permission settings.
                        TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(LoginNewActivity.this)
                                .asCustom(new TwoButtonDialog(LoginNewActivity.this));
                        dialog.setTitle("温馨提示")
                                .setBody("亲爱的用户，需要获取手机存储权限，才能正常使用APP哦")
                                .setConfirmText("去设置")
                                .setConfirmListener((popup, view) -> {
                                    popup.dismiss();
                                    XXPermissions.gotoPermissionSettings(LoginNewActivity.this);
                                })
                                .show();
                    }

                });
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected boolean showFloatBar() {
        return false;
    }

    private void setProtocol(TextView tv) {
        // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the agreement line as grey text with two theme-coloured clickable titles; each
        // opens its page in the web view, and the underline is turned off.
        TextHelper.getBuilder("登录即代表您已同意")
                .setForegroundColor(App.getSafeColor(com.obtador.lib_common.R.color.textColorGrey))
                .append("《用户协议》")
                .setForegroundColor(App.getSafeColor(com.obtador.lib_common.R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Router.withApi(RouterApi.class).skipWebViewActivity(LoginNewActivity.this, "http://api.service.example/public/wxpub/page/pact.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .setForegroundColor(App.getSafeColor(com.obtador.lib_common.R.color.textColorGrey))
                .append("《用户隐私》")
                .setForegroundColor(App.getSafeColor(com.obtador.lib_common.R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Router.withApi(RouterApi.class).skipWebViewActivity(LoginNewActivity.this, "http://api.service.example/public/wxpub/page/secrecy.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                .into(tv);
    }

    @Override
    protected void onDestroy() {
        // The slot is cleared only if it still holds this instance's listener, so a listener
        // registered by a newer instance is kept.
        if (TokenListener.listeners == tokenListener) {
            TokenListener.listeners = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only the confirm button runs the default back
        // behaviour.
        TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(this).asCustom(new TwoButtonDialog(this));
        dialog.setTitle("退出提示").setBody("确定要退出应用吗？").setConfirmListener((v1, v2) -> {
            super.onBackPressed();
        }).show();
    }


}
