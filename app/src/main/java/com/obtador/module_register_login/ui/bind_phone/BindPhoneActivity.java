/*
 * Binds a phone number to the current account, either by typing a number and an SMS code or
 * through the carrier one-tap authentication page. Observers on BindPhoneVM's LiveData turn the
 * send and bind buttons on or off as input changes. They also start a 60-second resend countdown
 * after a code is sent and call afterCheckBind once binding succeeds. observeData sets up the
 * one-tap helper; tapping the local-login text asks for permissions, then requests a token whose
 * result reaches tokenListener, which passes it to the view model. Skip, back and success all open
 * the main activity when launched from the splash screen, and otherwise finish with a result code.
 */
package com.obtador.module_register_login.ui.bind_phone;

import android.Manifest;
import android.app.Activity;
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
import com.obtador.module_register_login.databinding.ActivityBindPhoneBinding;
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
import com.xiaojinzi.component.impl.Router;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * Message id that the countdown Handler reacts to; any other message is left unhandled.
     */
    private final int MSG_CODE = 100;
    private BindPhoneVM vm;
    private Handler timeDownHandler;
    /**
     * Seconds left before the send button comes back, reset to 60 when the countdown ends and in
     * onDestroy.
     */
    private int sumTimeDown = 60;
    /**
     * Read from the "isSplash" extra; decides whether leaving opens the main activity or returns a
     * result to the caller.
     */
    private boolean isFromSplashActivity;
    /**
     * Avatar URL loaded into the circle image of the custom one-tap auth layout.
     */
    private String headUrl;
    /**
     * Controls whether the one-tap local-login entry is shown at all.
     */
    private boolean isShowLocal;

    //一键登录
    private PhoneNumberAuthHelper mAlicomAuthHelper; // SDK提供的认证控制器
    /**
     * Latest environment check from the auth helper, refreshed on each permitted local-login tap.
     */
    private InitResult mAutCheckResult;

    @Override
    public int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(BindPhoneVM.class);
        binding.setVm(vm);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // The extras must be read before the observers and initLocalPhone run, because both use
        // headUrl and isFromSplashActivity.
        isFromSplashActivity = getIntent().getBooleanExtra("isSplash", false);
        headUrl = getIntent().getStringExtra("headUrl");
        isShowLocal = getIntent().getBooleanExtra("isShowLocalLogin", false);
        // The login button needs both a 6-character code and a valid phone; the phone observer
        // below also turns it on when a valid phone is entered after the code.
        vm.msgCode.observe(this, s -> {
            if (isMsgcodeEnable(s) && isPhoneEnable(vm.phone.getValue())) {
                binding.btnLogin.setBackgroundResource(R.drawable.selector_btn_orange);
                binding.btnLogin.setEnabled(true);
            } else {
                binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_login_unable);
                binding.btnLogin.setEnabled(false);
            }
        });
        // Besides showing the clear button, this enables sending only for a valid phone, and any
        // invalid phone also disables the login button whatever the code is.
        vm.phone.observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                binding.btnClear.setVisibility(View.GONE);
            } else {
                binding.btnClear.setVisibility(View.VISIBLE);
            }
            if (isPhoneEnable(s)) {
                binding.btnSendMsg.setEnabled(true);
                binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender);
                if (isMsgcodeEnable(vm.msgCode.getValue())) {
                    binding.btnLogin.setBackgroundResource(R.drawable.selector_btn_orange);
                    binding.btnLogin.setEnabled(true);
                }
            } else {
                binding.btnSendMsg.setEnabled(false);
                binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender_unable);
                binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_login_unable);
                binding.btnLogin.setEnabled(false);
            }
        });
        // State 0 comes from a successful send and starts the countdown; state 3 comes from the
        // view model's onError and re-enables the button that the click handler disabled.
        vm.sendMsgState.observe(this, state -> {
            if (state.getState() == 0) {
                timeDown();
            } else if (state.getState() == 3) {
                binding.btnSendMsg.setEnabled(true);
            }
        });
        vm.bindPhoneState.observe(this, state -> {
            if (state.getState() == 0) {
                afterCheckBind();
            }
        });
        // Sets up the one-tap helper here so its auth page is configured before the user can tap
        // the local-login entry.
        initLocalPhone();
    }

    /**
     * Checks only length and the first character: "13800000000" passes, while "2380000000" and
     * "1380000000" fail.
     */
    private boolean isPhoneEnable(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * Requires exactly six characters, so "12345" and "1234567" both leave the login button off.
     */
    private boolean isMsgcodeEnable(String s) {
        return !TextUtils.isEmpty(s) && s.length() == 6;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        getLeftButton().setImageResource(R.drawable.icon_back_cross);
        getSplitLine().setVisibility(View.GONE);
        binding.btnSendMsg.setOnClickListener(view -> {
            // Disabled right away so repeated taps cannot send again; it is re-enabled by the
            // countdown ending or by a send error.
            binding.btnSendMsg.setEnabled(false);
            vm.sendMsgCode();
        });
        binding.btnLogin.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                vm.bindPhone();
            }
        });
        binding.tvLoginLocal.setVisibility(isShowLocal ? View.VISIBLE : View.GONE);
        binding.tvLoginLocal.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkPhoneStorePermission();
            }
        });
        binding.btnSkip.setOnClickListener(view -> {
            if (isFromSplashActivity) {
                // From the splash screen there is no caller waiting for a result, so skipping goes
                // to the main activity and finishes in its callback.
                Router.withApi(RouterApi.class).skipMainActivity(this, () -> finish());
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        binding.btnClear.setOnClickListener(view -> {
            binding.etPhone.setText("");
            binding.etMsgCode.setText("");
        });
    }

    /**
     * Runs when bindPhoneState posts 0, after either binding path; it flags the shared app view
     * model so other pages refresh and recheck free courses.
     */
    private void afterCheckBind() {
        T.show("绑定成功");
        App.getAppVM().refreshLastPage.postValue(true);
        App.getAppVM().checkFreeCourse.postValue(true);
        if (isFromSplashActivity) {
            Router.withApi(RouterApi.class).skipMainActivity(this, () -> finish());
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initLocalPhone() {
        // Stores this activity's listener in the shared static slot before the helper is obtained
        // with the static TokenListener.mTokenListener.
        TokenListener.listeners = tokenListener;
        // 创建授权实例
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, TokenListener.mTokenListener);

        mAlicomAuthHelper.setDebugMode(false); // 上线前关闭调试模式
        // 加速授权页面打开速度
        mAlicomAuthHelper.preLogin(5, null);

        // Clears any view or XML configs already registered on the helper before adding this
        // screen's layout, so they do not pile up.
        mAlicomAuthHelper.removeAuthRegisterViewConfig();
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auth, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        CircleImageView avatar = view.findViewById(R.id.civ);
                        // Glide is given the application context here, not the activity.
                        Glide.with(App.getApp()).load(headUrl).into(avatar);
                    }
                })
                .build()
        );
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //导航栏
                .setNavColor(App.getSafeColor(R.color.colorPrimary))//设置导航栏颜色
                .setNavReturnImgPath("icon_back_cross")//设置返回键图片
                .setNavTextColor(App.getSafeColor(R.color.textColorPrimary2))//设置导航栏文本颜色
                .setNavTextSize(18)
                .setNavText("手机号绑定")//设置导航栏文本
                .setWebNavColor(App.getSafeColor(R.color.colorPrimary))//设置网页授权页导航栏颜色
                .setWebNavTextColor(App.getSafeColor(R.color.textColorPrimary2))//设置网页授权页导航栏文字颜色

                //登录按钮
                .setLogBtnHeight(50)
                .setLightColor(true)
                .setLogBtnBackgroundPath("selector_btn_orange")
                .setLogBtnMarginLeftAndRight(23)
                .setLogBtnTextSize(17)
                .setLogBtnText("本机号码一键绑定")

                //协议
                .setPrivacyState(true)
                .setAppPrivacyColor(App.getSafeColor(R.color.textColorGrey), App.getSafeColor(R.color.textColorTheme))
                .setPrivacyBefore("点击一键绑定代表您已阅读并同意")
                .setPrivacyMargin(16)

                .setCheckboxHidden(true)
                .setLogoHidden(true)

                //号码
                .setSloganHidden(true)
                .setNumFieldOffsetY(130)
                .setNumberSize(21)
                .setNumberColor(App.getSafeColor(R.color.textColorBlack))


                //运营商协议
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                //切换其他方式
                .setSwitchAccHidden(true)

                //背景
                .setPageBackgroundPath(SettingUtils.isDarkMode() ? "bg_phone_auth_night" : "bg_phone_auth_light")
                .create());
    }

    /**
     * Both permissions must be granted before the auth environment is checked and a token is
     * requested.
     */
    private void checkPhoneStorePermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                            // A null check result skips this guard and the token is still
                            // requested; only a non-null result that reports no 4G auth stops
                            // here.
                            if (mAutCheckResult != null && !mAutCheckResult.isCan4GAuth()) {
                                T.show("请开启移动网络后重试");
                                return;
                            }
                            // Asks the helper for a login token with a 5000 ms timeout; the result
                            // comes back through tokenListener.
                            mAlicomAuthHelper.getLoginToken(5000);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ((TwoButtonDialog) new XPopup.Builder(BindPhoneActivity.this).asCustom(new TwoButtonDialog(BindPhoneActivity.this)))
                                .setTitle("温馨提示")
                                .setBody("亲爱的用户，一键登录功能需要获取您的手机信息和读写手机存储，请在设置界面打开对应权限")
                                .setConfirmText("去设置")
                                .setConfirmListener((dialog, which) -> {
                                    dialog.dismiss();
                                    XXPermissions.gotoPermissionSettings(BindPhoneActivity.this);
                                }).show();
                    }
                });
    }

    @Override
    protected void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isFromSplashActivity) {
            Router.withApi(RouterApi.class).skipMainActivity(this, () -> finish());
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Creates the Handler once and reuses it; each call sends one immediate message that starts
     * the tick chain.
     */
    private void timeDown() {
        if (null == timeDownHandler) {
            timeDownHandler = new Handler(message -> {
                if (MSG_CODE == message.what) {
                    // From 60, the first tick shows 59s and schedules the next one a second later;
                    // when the count drops to 0 it resets to 60 and re-enables the button, so 59
                    // seconds are shown.
                    if (--sumTimeDown > 0) {
                        timeDownHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
                        vm.resendCode.set("重新发送" + "(" + sumTimeDown + "s)");
                        binding.btnSendMsg.setEnabled(false);
                        binding.btnSendMsg.setBackgroundResource(R.drawable.shape_msg_sender_unable);
                    } else {
                        sumTimeDown = 60;
                        vm.resendCode.set("重新发送");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sumTimeDown = 60;
        // The static slot is cleared only while it still holds this activity's listener, so one
        // registered by another instance is kept.
        if (TokenListener.listeners == tokenListener)
            TokenListener.listeners = null;
        // Removes pending countdown ticks so none run against the views after the activity is
        // gone.
        if (timeDownHandler != null)
            timeDownHandler.removeCallbacksAndMessages(null);
    }

    TokenListener tokenListener = new TokenListener() {
        @Override
        public void onTokenSuccess(String s) {
            // A null parse result falls through to the log branch.
            TokenRet ret = App.getGson().fromJson(s, TokenRet.class);
            // Any code other than "6000" closes the auth page and binds with the returned token,
            // on the UI thread; "6000" itself is only logged.
            if (ret != null && !ret.getCode().equals("6000")) {
                runOnUiThread(() -> {
                    mAlicomAuthHelper.quitAuthActivity();
                    vm.bindPhoneWithLocal(ret.getToken());
                });
            } else {
                Timber.i("一键登录：" + s);
            }
        }

        @Override
        public void onTokenFailed(String s) {
            // Loading is dismissed and the auth page closed through runOnUiThread because both
            // touch the UI.
            runOnUiThread(() -> dismissLoading());
            Timber.i("TokenResultListener->onTokenFailed:" + s);
            runOnUiThread(() -> {
                mAlicomAuthHelper.quitAuthActivity();
            });
        }
    };
}
