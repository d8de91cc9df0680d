/*
 * Router interceptor that, when a phone binding is required and missing, tries one-tap binding of
 * the device's own number through the gateway number-auth helper, with a code-based bind page as
 * the fallback. intercept decides whether to act, initLocalPhone builds and styles the helper,
 * getLoginToken starts the flow, and the token callbacks either send the token to
 * bindPhoneWithLocal or route to the bind-phone page. The helper and the source activity are kept
 * in fields so the asynchronous callbacks can reach them, so intercept must run before any
 * callback or bindPhoneWithLocal. When binding is required, this method does not proceed with the
 * original route.
 */
package com.lorbenor.module_common;

import android.app.Activity;
import android.view.View;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.data.TokenListener;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okrx2.adapter.ObservableBody;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BindPhoneInterceptor implements RouterInterceptor {

    /**
     * Created in initLocalPhone on each forced intercept; bindPhoneWithLocal and both token
     * callbacks call it, so they rely on intercept having run first.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private InitResult mAutCheckResult;
    /**
     * The page that triggered routing; the failure callbacks use it as the context for opening the
     * bind-phone page.
     */
    private Activity rawOrTopActivity;

    /**
     * Receives the auth results; initLocalPhone places it in TokenListener's shared static slot
     * before the helper is obtained.
     */
    TokenListener tokenListener = new TokenListener() {
        @Override
        public void onTokenSuccess(String data) {
            TokenRet tokenRet = App.getGson().fromJson(data, TokenRet.class);
            // A null result or code "6000" is only logged; every other code is treated as a usable
            // token, so the auth page is closed and the token is sent to the server on the UI
            // thread.
            if (tokenRet == null || tokenRet.getCode().equals("6000")) {
                Timber.i("一键登录：" + data);
            } else {
                HttpUtils.runOnUiThread(() -> {
                    mAlicomAuthHelper.quitAuthActivity();
                    bindPhoneWithLocal(tokenRet.getToken());
                });
            }
        }

        @Override
        public void onTokenFailed(String data) {
            Timber.i("TokenResultListener->onTokenFailed:" + data);
            TokenRet tokenRet = App.getGson().fromJson(data, TokenRet.class);
            if (tokenRet != null) {
                // Code "-72932" opens the bind-phone page with its fourth argument true, but only
                // when a source activity is known; "-72931" and "-10006" do nothing; any other
                // code shows a toast and opens the same page with that argument false.
                if (tokenRet.getCode().equals("-72932")) {
                    // 无发绑定
                    if (rawOrTopActivity == null) {
                        return;
                    }
                    Router.withApi(RouterApi.class).skipBindPhoneActivity(rawOrTopActivity, false, (String) KVUtils.get("key_user_head_url",""), true, null);
                } else if (tokenRet.getCode().equals("-72931") || tokenRet.getCode().equals("-10006")) {
                    // 点击切换或返回退出一键登录界面的情况
                } else {
                    // 一键绑定失败,尝试使用验证码绑定
                    T.show("一键绑定失败，使用验证码绑定");
                    Router.withApi(RouterApi.class).skipBindPhoneActivity(rawOrTopActivity, false, (String) KVUtils.get("key_user_head_url",""), false, null);
                }
            } else {
                // With no parseable result, the auth page is just closed on the UI thread.
                HttpUtils.runOnUiThread(() -> mAlicomAuthHelper.quitAuthActivity());
            }
        }
    };

    /**
     * Posts the token as {"access_token": token} to the bind endpoint; isSpliceUrl(true) makes
     * OkGo append any request params to the URL even though the body is JSON, and the catch only
     * covers building that body.
     */
    public void bindPhoneWithLocal(String token) {
        try {
            OkGo.<HttpResult<Void>>post(HttpApi.BIND_PHONE_WITH_LOCAL)
                    .upJson(new JSONObject().put("access_token",token))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<>())
                    .compose(RxUtils.httpResponseTransformer())
                    .subscribe(new CommonObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // Only a successful response reaches here: it marks the phone bound
                            // through SettingUtils, which intercept consults, then closes the auth
                            // page and signals the previous page to refresh.
                            SettingUtils.setBindPhone(true);
                            T.show("绑定成功");
                            mAlicomAuthHelper.quitAuthActivity();
                            App.getAppVM().refreshLastPage.postValue(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intercept(Chain chain) {
        RouterRequest request = chain.request();
        // Binding is forced either by the route's "isForce" extra or by a global setting; for
        // example, isForce false with the setting on still forces it.
        boolean isForce = request.bundle.getBoolean("isForce", false) || SettingUtils.getForceBindPhone();
        // Unforced routes and users already bound continue unchanged.
        if (!isForce || SettingUtils.isBindPhone()) {
            chain.proceed(request);
            return;
        }
        rawOrTopActivity = request.getRawOrTopActivity();
        // Without an activity the route fails with an error instead of opening the auth page.
        if (rawOrTopActivity == null) {
            chain.callback().onError(new Exception("绑定手机失败"));
        } else {
            initLocalPhone(rawOrTopActivity);
            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
            // If the check reports 4G auth unavailable, one-tap is skipped and the bind page opens
            // with the fourth argument false; a null check result still tries one-tap.
            if (mAutCheckResult != null && !mAutCheckResult.isCan4GAuth()) {
                Router.withApi(RouterApi.class).skipBindPhoneActivity(rawOrTopActivity, false, (String) KVUtils.get("key_user_head_url",""), false, null);
                return;
            }
            // Opens the one-tap page with 5000 passed as the timeout; the outcome arrives later
            // through tokenListener.
            mAlicomAuthHelper.getLoginToken(5000);
        }
    }

    /**
     * Must run before checkAuthEnvEnable and getLoginToken, since it assigns the helper they use.
     */
    private void initLocalPhone(Activity activity) {
        TokenListener.listeners = tokenListener;
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(activity, TokenListener.mTokenListener);

        mAlicomAuthHelper.setDebugMode(false);
        // Prefetches with 5 as the timeout; both outcomes are ignored, so getLoginToken runs
        // whether or not the prefetch succeeded.
        mAlicomAuthHelper.preLogin(5, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
            }
        });
        // Clears custom views left on the helper from earlier calls before adding the avatar
        // layout, so layouts do not accumulate.
        mAlicomAuthHelper.removeAuthRegisterViewConfig();
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        // 自定义布局，显示用户头像
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auth, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Loads the cached avatar URL, with an empty string when absent and the
                        // default avatar shown on failure.
                        CircleImageView civ = view.findViewById(R.id.civ);
                        Glide.with(App.getApp())
                                .load((String) KVUtils.get("key_user_head_url",""))
                                .error(R.drawable.img_default_avatar)
                                .into(civ);
                    }
                }).build());
        // Styles the one-tap page; the background is chosen from the dark-mode setting at the
        // moment intercept runs.
        AuthUIConfig mAlipayFullScreenUiConfig = new AuthUIConfig.Builder()
                .setNavColor(App.getSafeColor(R.color.colorPrimary))//标题栏背景颜色
                .setNavReturnImgPath("icon_back_cross")//标题栏左侧返回按钮图片
                .setNavTextColor(App.getSafeColor(R.color.textColorPrimary2))//标题栏文字颜色
                .setNavTextSize(18)//标题栏文字大小
                .setNavText("手机号绑定")//标题栏文字
                .setWebNavColor(App.getSafeColor(R.color.colorPrimary))//点击协议后标题栏背景颜色
                .setWebNavTextColor(App.getSafeColor(R.color.textColorPrimary2))//点击协议后标题栏文字颜色
                .setLogBtnHeight(50)
                .setLightColor(true)
                .setLogBtnBackgroundPath("selector_btn_orange")//app自身按钮样式
                .setLogBtnMarginLeftAndRight(23)//登录按钮左右边距
                .setLogBtnTextSize(17)//登录按钮文字大小
                .setLogBtnText("本机号码一键绑定")//登录按钮文字
                .setPrivacyState(true)//隐私栏选中框的默认状态
                .setAppPrivacyColor(App.getSafeColor(R.color.textColorGrey), App.getSafeColor(R.color.textColorTheme))//隐私栏文字颜色
                .setPrivacyBefore("点击一键绑定代表您已阅读并同意")
                .setPrivacyMargin(16)
                .setCheckboxHidden(true)//隐私栏左侧checkbox是否隐藏
                .setLogoHidden(true)//logo为隐藏
                .setSloganHidden(true)//隐藏slogan文字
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

        mAlicomAuthHelper.setAuthUIConfig(mAlipayFullScreenUiConfig);
    }

}
