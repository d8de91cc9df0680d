/*
 * Checks the personal-info page that the mine tab's name header opens. The test signs in by SMS
 * and sets user_type 3 on that user in the backend store. It opens the tab through MineTab,
 * follows the header click into AccountSafeActivity, and waits for the expected rows. Tapping the
 * 学习目标 row must start SelectTargetActivity.
 */
package com.obtador.module_mine.ui.account_safe;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.module_home.ui.select_taget.SelectTargetActivity;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The personal-info page the mine tab's header opens (route mine/account/safe/activity, from 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AccountSafeTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Set in setUp before each test, so every test gets a backend that has just been reset.
     */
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
    public void theHeaderOpensTheUsersInfoWithTheBoundPhoneAndItsTargetRowOpensTargetSetting() {
        // A user who signed up through WeChat (user type 3) and has bound this phone number.
        SignIn.bySms(backend, "13900000007");
        // Finds the user id behind the token that sign-in saved under key_auth_token. The default
        // is an empty string when no token is there.
        String userId = backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
        // Changed before the tab opens, so the info it loads already carries user type 3 and the
        // page shows 微信授权.
        backend.store().userInfo(userId).addProperty("user_type", 3);
        MineTab tab = MineTab.open();
        Await.until("the user", () -> "晨光学员".contentEquals(tab.text(R.id.tv_name).getText()));

        tab.text(R.id.tv_name).performClick();
        AccountSafeActivity page = Started.open(tab.activity, AccountSafeActivity.class);
        RecyclerView list = page.findViewById(R.id.menu_list);
        Await.until("the bound phone", () -> Views.texts(list).contains("13900000007"));
        // containsAll leaves row order unchecked. 未选择 is expected because the reset backend holds
        // no saved target.
        Await.until("the rows", () -> Views.texts(list).containsAll(List.of(
                "个人信息", "昵称", "晨光学员", "学习目标", "未选择", "注册方式", "微信授权", "绑定手机")));

        Views.tap(list, "学习目标");
        // Started.await must return the started picker and not null.
        assertNotNull(Started.await(page, SelectTargetActivity.class));
    }
}
