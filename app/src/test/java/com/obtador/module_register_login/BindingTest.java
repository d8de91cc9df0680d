/*
 * Signs in a user, then binds a phone number or a WeChat account to that user, and checks both the
 * backend's store and the local settings flags. One backend is started for the class and reset
 * before each test, and each test also gets a plain activity for the router to start from.
 * signedInUser maps the auth token saved in key-value storage back to the backend's user, so the
 * assertions can read what the server recorded. The phone test goes through the bind-phone proxy
 * route with forced binding, while the WeChat test delivers WeChat's answer to WXEntryActivity
 * while the bind screen sits stopped.
 */
package com.obtador.module_register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.wxapi.WXEntryActivity;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.ui.bind_phone.BindPhoneActivity;
import com.obtador.module_register_login.ui.bind_phone.BindPhoneProxyActivity;
import com.obtador.module_register_login.ui.bind_weixin.BindWeixinActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Binding a phone number or a WeChat account to the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Shared by every test in the class; it is started once in startBackend and reset in setUp.
     */
    private static StandInBackend backend;
    private FragmentActivity from;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend.reset();
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String signedInUser() {
        // Looks up the user the backend issued the stored auth token to; an empty string is passed
        // when no token is stored.
        return backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
    }

    @Test
    public void bindingAPhoneStoresItAndLiftsTheForcedBinding() {
        // A WeChat sign-in leaves the user with no phone bound, which the forced-binding flag set
        // next then acts on.
        SignIn.byWeChat("wx-code-3");
        SettingUtils.isForceBindPhone(true);

        // Forced binding and no phone: the bind-phone interceptor opens the bind screen instead.
        Router.with(from).hostAndPath("bind/phone/proxy/activity").forward();
        // Once the bind screen's start has been taken, the host has no other start queued, so the
        // proxy route opened only the bind screen.
        BindPhoneActivity bind = Started.open(from, BindPhoneActivity.class);
        assertNull(Shadows.shadowOf(from).getNextStartedActivity());

        bind.binding.etPhone.setText("13900000003");
        bind.binding.btnSendMsg.performClick();
        // The code is read from the backend's store, as an SMS would deliver it; the wait covers
        // the send request.
        Await.until("a code for the number", () -> backend.store().lastCode("13900000003") != null);
        bind.binding.etMsgCode.setText(backend.store().lastCode("13900000003"));
        bind.binding.btnLogin.performClick();
        // Binding must finish the screen with RESULT_OK, record the number as the user's phone in
        // the backend and set the bound-phone flag.
        Await.until("bound", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
        assertEquals("13900000003", backend.store().phoneOf(signedInUser()));
        assertTrue(SettingUtils.isBindPhone());

        // With the phone now bound, the same route reaches BindPhoneProxyActivity itself, which
        // must set up without failing.
        Router.with(from).hostAndPath("bind/phone/proxy/activity").forward();
        Robolectric.buildActivity(BindPhoneProxyActivity.class, Started.await(from, BindPhoneProxyActivity.class)).setup();
    }

    @Test
    public void bindingWeChatTakesTheAccountWeChatAnswersWith() {
        SignIn.bySms(backend, "13700000007");
        // A phone sign-in leaves no openid on the user.
        assertNull(backend.store().openidOf(signedInUser()));

        Router.with(from).hostAndPath("login/bind/weixin/activity").forward();
        Intent intent = Started.await(from, BindWeixinActivity.class);
        ActivityController<BindWeixinActivity> bind = Robolectric.buildActivity(BindWeixinActivity.class, intent).setup();
        // The bind button asks WeChat for auth, and the screen is then stopped as it would be
        // while WeChat is in front.
        bind.get().binding.btnBind.performClick();

        bind.pause().stop();
        // WXEntryActivity gets a successful answer carrying code wx-code-4 and the state string,
        // and only then is the bind screen started and resumed again.
        Robolectric.buildActivity(WXEntryActivity.class,
                WeChat.authAnswer(bind.get(), BaseResp.ErrCode.ERR_OK, "wx-code-4", "taltaro_auth")).setup();
        bind.start().resume();

        Await.until("bound", () -> bind.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind.get()).getResultCode());
        // The user now has an openid in the backend and the bound-WeChat flag is set.
        assertNotNull(backend.store().openidOf(signedInUser()));
        assertTrue(SettingUtils.isBindWeixin());
    }
}
