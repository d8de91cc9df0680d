/*
 * Signs in with SMS codes against a backend started once per class and reset before each test,
 * reading each issued code from the backend's store. The phone sign-in screen is opened through
 * the router from a plain host activity. One test refuses a wrong code and then accepts the right
 * one, and another refuses an invalid number without any code being issued. The code-entry screen
 * is opened with a phone extra, its resend countdown is run out on the main looper, and entering
 * the code signs in and opens the main screen.
 */
package com.obtador.module_register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.ui.bind_weixin.BindWeixinActivity;
import com.obtador.module_register_login.ui.input_code.InputMsgCodeActivity;
import com.obtador.module_register_login.ui.login_phone.LoginWithPhoneActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign-in with a code sent by SMS, from the phone sign-in screen and from the code-entry screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsSignInTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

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

    private LoginWithPhoneActivity openPhoneSignIn() {
        // Forwards the router to the phone sign-in route and builds the activity from the intent
        // that was started.
        Router.with(from).hostAndPath("login/login/with/phone/activity").forward();
        return Robolectric.buildActivity(LoginWithPhoneActivity.class, Started.await(from, LoginWithPhoneActivity.class))
                .setup().get();
    }

    private static void awaitToast(String text) {
        // Polls until the latest toast shown has exactly this text.
        Await.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theIssuedCodeSignsInAndAWrongOneDoesNot() {
        LoginWithPhoneActivity screen = openPhoneSignIn();
        String phone = "13700000003";
        screen.binding.etPhone.setText(phone);
        screen.binding.btnSendMsg.performClick();
        Await.until("a code for the number", () -> backend.store().lastCode(phone) != null);
        String code = backend.store().lastCode(phone);

        // Any code other than the issued one will do; the choice avoids picking the issued code
        // when it happens to be 000000.
        screen.binding.etMsgCode.setText(code.equals("000000") ? "111111" : "000000");
        // The button must be enabled, so the tap reaches the sign-in request instead of being
        // ignored.
        assertTrue(screen.binding.btnLogin.isEnabled());
        screen.binding.btnLogin.performClick();
        awaitToast("验证码错误");
        assertFalse(SettingUtils.isLogin());

        screen.binding.etMsgCode.setText(code);
        // The same button is tapped a second time, which the app would ignore if the tap came too
        // soon after the first.
        pauseBetweenTaps();
        screen.binding.btnLogin.performClick();
        Await.until("signed in", SettingUtils::isLogin);
        // Maps the stored auth token back to the user the backend issued it to, whose phone must
        // be this number.
        String userId = backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
        assertEquals(phone, backend.store().phoneOf(userId));

        // A new phone user has no WeChat bound: the bind-WeChat screen is asked for.
        assertNotNull(Started.await(screen, BindWeixinActivity.class));
        // The phone counts as bound and WeChat does not.
        assertTrue(SettingUtils.isBindPhone());
        assertFalse(SettingUtils.isBindWeixin());
    }

    @Test
    public void anInvalidNumberIsRefusedWithTheServersMessage() {
        LoginWithPhoneActivity screen = openPhoneSignIn();
        // The send button is enabled for these eleven digits, so the refusal comes from the
        // server: its message is toasted and no code is stored for the number.
        screen.binding.etPhone.setText("12345678901");
        assertTrue(screen.binding.btnSendMsg.isEnabled());
        screen.binding.btnSendMsg.performClick();
        awaitToast("请输入正确的手机号");
        assertNull(backend.store().lastCode("12345678901"));
        // The button keeps its first text, so no countdown started.
        assertEquals("获取验证码", screen.binding.btnSendMsg.getText().toString());
    }

    @Test
    public void theCodeEntryScreenResendsAfterItsCountdownAndSignsInWithTheCode() {
        String phone = "13700000005";
        Router.with(from).hostAndPath("login/input/msg/code/activity").putString("phone", phone).forward();
        InputMsgCodeActivity screen = Started.open(from, InputMsgCodeActivity.class);
        assertEquals(phone, screen.binding.tvPhone.getText().toString());

        // Advances the main looper by 60 seconds, so the countdown's posted steps run at once and
        // the resend button comes back.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", screen.binding.btnResend.getText().toString());
        screen.binding.btnResend.performClick();
        awaitToast("发送成功");

        // No button is tapped: filling in the code field is enough to sign in.
        screen.binding.msgCode.setText(backend.store().lastCode(phone));
        Await.until("signed in", SettingUtils::isLogin);
        String userId = backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
        assertEquals(phone, backend.store().phoneOf(userId));
        // After sign-in from this screen the main activity is started.
        assertNotNull(Started.await(screen, com.obtador.bxmm.MainActivity.class));
    }

    /** The app's buttons take a second tap only 1.5 s (of the wall clock) after the first. */
    private static void pauseBetweenTaps() {
        try {
            // Waits 1600 ms, 100 ms beyond the 1.5 s guard, because the guard reads the wall
            // clock, which advancing the looper does not move.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting the second tap land inside the guard
            // window.
            throw new AssertionError(e);
        }
    }
}
