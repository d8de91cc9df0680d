package com.obtador.module_register_login;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.ui.bind_weixin.BindWeixinActivity;
import com.obtador.module_register_login.ui.login_new.LoginNewVM;
import com.obtador.module_register_login.ui.login_phone.LoginWithPhoneActivity;
import com.obtador.test.Await;
import com.obtador.test.Started;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in user for tests whose job starts after sign-in, signed in the way the app's own sign-in
 * code does it (the screens themselves are tested in WeChatSignInTest and SmsSignInTest).
 */
public final class SignIn {
    private SignIn() {
    }

    /** A WeChat user (no phone bound): LoginNewVM's WeChat sign-in with this auth code. */
    static void byWeChat(String authCode) {
        new LoginNewVM().loginWithWXAuthCode(authCode);
        Await.until("signed in with WeChat", SettingUtils::isLogin);
    }

    /**
     * A user of this phone number, signed in on the phone sign-in screen with the code the backend
     * sent: signed in, phone bound and, as a new number has no WeChat, sent to the bind-WeChat screen.
     */
    public static void bySms(StandInBackend backend, String phone) {
        ActivityController<LoginWithPhoneActivity> screen = Robolectric.buildActivity(LoginWithPhoneActivity.class).setup();
        screen.get().binding.etPhone.setText(phone);
        screen.get().binding.btnSendMsg.performClick();
        // As a user does, wait for the code's answer (the countdown starts): its token, set whenever
        // it comes, would otherwise replace the signed-in user's.
        Await.until("the code's answer for " + phone,
                () -> screen.get().binding.getVm().resendCode.get().startsWith("重新发送("));
        screen.get().binding.etMsgCode.setText(backend.store().lastCode(phone));
        screen.get().binding.btnLogin.performClick();
        Started.await(screen.get(), BindWeixinActivity.class);
        screen.pause().stop().destroy();
    }
}
