/*
 * Drives WeChat sign-in from the guide's sign-in screen and from the login interceptor's proxy
 * screen, with a backend started once per class and reset before each test. openFromTheGuide pages
 * the guide and taps through to LoginNewActivity. answer stops the waiting screen, sets up
 * WXEntryActivity with an auth answer and then resumes the waiting screen, the order that
 * switching to WeChat and back would give. loadingShown reads Robolectric's latest dialog. The
 * tests check what a successful sign-in stores, that a cancelled one leaves the user signed out,
 * and the phone binding that follows sign-in.
 */
package com.obtador.module_register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.GuideActivity;
import com.obtador.bxmm.wxapi.WXEntryActivity;
import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.ui.bind_phone.BindPhoneActivity;
import com.obtador.module_register_login.ui.login_new.LoginNewActivity;
import com.obtador.module_register_login.ui.login_phone.LoginProxyActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in with WeChat from the two screens that offer it. WeChat is not on this machine: the app
 * sends its auth request through the SDK (which finds no WeChat), and the test delivers WeChat's
 * answer to WXEntryActivity while the sign-in screen waits in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    /** The guide's last button, as a first start reaches the sign-in screen. */
    private static ActivityController<LoginNewActivity> openFromTheGuide() {
        KVUtils.put("key_show_private_policy", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(com.obtador.bxmm.R.id.viewpage)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        ((LinearLayout) guide.findViewById(com.obtador.bxmm.R.id.ll_indicator)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The guide's start of the sign-in screen is taken and the screen is built from that
        // intent.
        return Robolectric.buildActivity(LoginNewActivity.class, Started.await(guide, LoginNewActivity.class)).setup();
    }

    /** WeChat comes to the front with its answer, then the waiting screen comes back. */
    private static WXEntryActivity answer(ActivityController<?> waiting, int errCode, String code) {
        // The waiting screen is paused and stopped first, as it would be with WeChat in front, and
        // it is resumed only after WXEntryActivity has been set up with the answer.
        waiting.pause().stop();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                WeChat.authAnswer(waiting.get(), errCode, code, "taltaro_auth")).setup().get();
        waiting.start().resume();
        return entry;
    }

    private static boolean loadingShown() {
        // Null when no dialog has been created, which counts as not shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void theGuideLeadsToWeChatSignInWhichStoresTheSignInAndAsksForAPhone() {
        ActivityController<LoginNewActivity> login = openFromTheGuide();
        login.get().binding.llLoginWeixin.performClick();
        ShadowLooper.idleMainLooper();
        // The text is only the assertion's message; the loading dialog must be up while WeChat is
        // being asked.
        assertTrue("登录中", loadingShown());

        // wx-code-1 is a successful auth code, and WXEntryActivity must finish once it has handled
        // the answer.
        WXEntryActivity entry = answer(login, BaseResp.ErrCode.ERR_OK, "wx-code-1");
        assertTrue(entry.isFinishing());
        Await.until("signed in", SettingUtils::isLogin);

        // The token the server issued is stored and sent on later requests; the openid is that
        // of the WeChat user the code stands for.
        String token = (String) KVUtils.get("key_auth_token", "");
        String userId = backend.store().userForToken(token);
        assertNotNull(userId);
        assertEquals(backend.store().openidOf(userId), KVUtils.get("key_user_openid", ""));
        // A non-empty refresh token is stored as well.
        assertFalse(((String) KVUtils.get("key_refresh_token", "")).isEmpty());
        // OkGo's common headers carry the token as Basic auth for later requests.
        assertEquals("Basic " + token, OkGo.getInstance().getCommonHeaders().entries().get("Authorization"));
        assertEquals(Boolean.TRUE, App.getAppVM().loginState.getValue());
        // The app view model's flags for the free-course check and the update check are raised
        // after sign-in.
        assertEquals(Boolean.TRUE, App.getAppVM().checkNewFreeCourse.getValue());
        assertEquals(Boolean.TRUE, App.getAppVM().checkAppUpdate.getValue());

        // The bind check finds no phone; without one-tap service the SMS bind screen opens.
        Intent bind = Started.await(login.get(), BindPhoneActivity.class);
        // Coming from the guide, the bind screen gets isSplash true; from the interceptor in the
        // last test it gets false.
        assertTrue(bind.getBooleanExtra("isSplash", false));
        assertFalse(SettingUtils.isBindPhone());
        assertTrue(SettingUtils.isBindWeixin());
        // The loading dialog is gone once the bind screen has been asked for.
        assertFalse(loadingShown());
    }

    @Test
    public void aCancelledAuthClosesTheLoadingAndStaysSignedOut() {
        ActivityController<LoginNewActivity> login = openFromTheGuide();
        login.get().binding.llLoginWeixin.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(loadingShown());

        // A user cancel carries no code.
        answer(login, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        ShadowLooper.idleMainLooper();
        assertFalse(loadingShown());
        assertFalse(SettingUtils.isLogin());
        // loginState was never set, so it stays null rather than false.
        assertNull(App.getAppVM().loginState.getValue());
        // The sign-in screen stays open for another try.
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void theLoginInterceptorOpensWeChatSignInAndThePhoneBindingAfterIt() {
        // Registers the host of the route forwarded below, which needs sign-in and so is sent to
        // LoginProxyActivity.
        RouterCenter.getInstance().register("fake");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.with(from).hostAndPath("fake/login/needed").forward();
        ActivityController<LoginProxyActivity> login =
                Robolectric.buildActivity(LoginProxyActivity.class, Started.await(from, LoginProxyActivity.class)).setup();

        login.get().binding.llLoginWeixin.performClick();
        answer(login, BaseResp.ErrCode.ERR_OK, "wx-code-2");
        Intent toBind = Started.await(login.get(), BindPhoneActivity.class);
        assertTrue(SettingUtils.isLogin());
        // From the interceptor, isSplash is false.
        assertFalse(toBind.getBooleanExtra("isSplash", true));
        // The proxy screen finishes once it has handed over to the bind screen.
        assertTrue(login.get().isFinishing());

        // The bind screen the sign-in opened binds the number with the code sent to it.
        BindPhoneActivity bindScreen = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        bindScreen.binding.etPhone.setText("13900000002");
        bindScreen.binding.btnSendMsg.performClick();
        Await.until("a code for the number", () -> backend.store().lastCode("13900000002") != null);
        bindScreen.binding.etMsgCode.setText(backend.store().lastCode("13900000002"));
        bindScreen.binding.btnLogin.performClick();
        // Binding finishes the screen; the number must then be the signed-in user's phone in the
        // backend.
        Await.until("bound", bindScreen::isFinishing);
        assertTrue(SettingUtils.isBindPhone());
        String userId = backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
        assertEquals("13900000002", backend.store().phoneOf(userId));

        // Signed in, the page the interceptor held back opens.
        Router.with(from).hostAndPath("fake/login/needed").forward();
        assertNotNull(Started.await(from, GuideActivity.class));
    }
}
