/*
 * Signs in, opens settings from the mine tab and signs out through the confirmation dialog. It
 * then checks that the local login flag and both stored tokens are cleared, that the backend no
 * longer maps the old token to a user, and that the mine tab falls back to its sign-in prompt.
 */
package com.obtador.module_mine.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings, which the mine tab's 设置 row opens (route mine/setup/activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SetupTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void signingOutClearsTheSignedInStateAndTheTabPromptsSignInAgain() {
        SignIn.bySms(backend, "13800000001");
        // Kept before signing out so the backend can be asked afterwards whether this token still
        // maps to a user.
        String token = (String) KVUtils.get("key_auth_token", "");
        MineTab tab = MineTab.open();
        // Waiting for the user's name ensures the tab holds signed-in state before settings are
        // opened.
        Await.until("the user", () -> "晨光学员".contentEquals(tab.text(R.id.tv_name).getText()));
        SetupActivity setup = openSettings(tab);

        setup.findViewById(R.id.btn_login_out).performClick();
        TwoButtonDialog confirm = Views.find(setup.getWindow().getDecorView(), TwoButtonDialog.class);
        // The dialog's first text is its question, which identifies it as the sign-out
        // confirmation.
        assertEquals("确定要退出登录吗？", Views.texts(confirm).get(0));
        confirm.findViewById(com.obtador.lib_common.R.id.btn_confirm).performClick();

        // The settings screen closes itself once the sign-out completes.
        Await.until("signed out", setup::isFinishing);
        assertFalse(SettingUtils.isLogin());
        assertEquals("", KVUtils.get("key_auth_token", ""));
        assertEquals("", KVUtils.get("key_refresh_token", ""));
        assertNull(backend.store().userForToken(token));
        Await.until("the tab's sign-in prompt", () -> "点击登录".contentEquals(tab.text(R.id.tv_name).getText()));
    }

    private static SetupActivity openSettings(MineTab tab) {
        tab.tapRow("设置");
        return Started.open(tab.activity, SetupActivity.class);
    }
}
