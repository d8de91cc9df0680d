package com.obtador.module_register_login;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.data.LoginRepo;
import com.obtador.module_register_login.data.response.MsgCodeBean;
import com.obtador.module_register_login.ui.login_new.LoginNewVM;
import com.obtador.test.Await;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.shadows.ShadowLooper;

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

    /** A user of this phone number: SEND_MSG, then LOGIN_WITH_MSG_CODE with the code, then the steps of LoginWithPhoneVM. */
    public static void bySms(StandInBackend backend, String phone) {
        LoginRepo.instance().sendMsgCode(phone, 6).subscribe(new CommonObserver<MsgCodeBean>() {
            @Override
            public void onNext(MsgCodeBean bean) {
            }
        });
        Await.until("a code for " + phone, () -> backend.store().lastCode(phone) != null);
        LoginResult[] result = new LoginResult[1];
        LoginRepo.instance().loginWithCode(phone, backend.store().lastCode(phone)).subscribe(new CommonObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult) {
                result[0] = loginResult;
            }
        });
        Await.until("signed in with " + phone, () -> result[0] != null);
        ServiceManager.get(ILoginSuccess.class).execute(true, true, result[0].getRefresh_token(), result[0].getAuth_token(),
                result[0].getOpenid(), result[0].getPAGERECORDER());
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(result[0].getAuth_token());
        ShadowLooper.idleMainLooper();
    }
}
