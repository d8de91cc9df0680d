/*
 * Exercises the mine tab's header and menu against the backend, with one test per state. Signed
 * out, the header prompts sign-in and its tap asks for the login screen. Signed in, the tab shows
 * the user's name, target text and counts, follows later changes, and returns to the prompt on
 * sign-out. Menu rows and header buttons each open their screen. A failed user-info request keeps
 * the prompt and shows the server's message. The backend is reset around the class and before each
 * test, so each test sets up only the users and data it needs.
 */
package com.obtador.module_mine.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.MainActivity;
import com.obtador.lib_common.App;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.download_software.DownloadSoftwareActivity;
import com.obtador.module_mine.ui.group_order.GroupOrderActivity;
import com.obtador.module_mine.ui.my_order.MyOrderActivity;
import com.obtador.module_mine.ui.offline_video.OfflineVideoActivity;
import com.obtador.module_register_login.ui.login_phone.LoginProxyActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab against the stand-in backend: its header, its menu and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests().reset();
    }

    @AfterClass
    public static void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    @Before
    public void setUp() {
        // Reset before each test, so a nickname, target or paid course added by one test never
        // shows up in another.
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void signedOutTheHeaderPromptsSignInAndItsTapAsksForSignIn() {
        MineTab tab = MineTab.open();
        // 点击登录 is the header's signed-out prompt. The signature and bind button stay hidden until
        // a user is known.
        assertEquals("点击登录", tab.text(R.id.tv_name).getText().toString());
        assertEquals(View.GONE, tab.text(R.id.tv_signature).getVisibility());
        assertEquals(View.GONE, tab.text(R.id.btn_bind_phone).getVisibility());

        // The account page's route asks for sign-in first.
        tab.text(R.id.tv_name).performClick();
        // The login screen opens instead of the account page, since that page's route requires a
        // signed-in user.
        assertNotNull(Started.await(tab.activity, LoginProxyActivity.class));
    }

    @Test
    public void signedInTheHeaderShowsTheUserFromUserInfoAndSigningOutBringsThePromptBack() {
        // The nickname is added to the store before sign-in, so the first user-info fetch already
        // returns it.
        backend.store().userInfo("u1").addProperty("nickname", "小明");
        MineTab.signIn(backend.store().issueToken("u1"), true);
        MineTab tab = MineTab.open();

        Await.until("the user's name", () -> "小明".contentEquals(tab.text(R.id.tv_name).getText()));
        // With no target in user info, the signature and button show the no-target texts; the
        // later block checks the with-target texts.
        assertEquals("先定一个小目标吧", tab.text(R.id.tv_signature).getText().toString());
        assertEquals("设置目标", tab.text(R.id.btn_modify_sign).getText().toString());
        assertEquals(View.GONE, tab.text(R.id.btn_bind_phone).getVisibility());
        // Counts come in separately from the name, so each one is awaited on its own; "0" means
        // the fetch ran and found nothing.
        Await.until("the course count", () -> "0".equals(tab.content("我的课程")));
        Await.until("the group-buy count", () -> "0".equals(tab.content("我的团购")));

        // A target set and a course bought elsewhere (the test's own call marks its order paid):
        // the tab fetches again and shows both.
        backend.store().userInfo("u1").addProperty("target", 1);
        backend.store().markCoursePaid("u1", 101);
        // Posting true to setTargetSuccess makes the tab fetch user info and counts again. Without
        // it, the store changes above would not reach the screen.
        App.getAppVM().setTargetSuccess.postValue(true);
        Await.until("the set target", () -> "修改目标".contentEquals(tab.text(R.id.btn_modify_sign).getText()));
        assertEquals("为了目标努力奋斗吧", tab.text(R.id.tv_signature).getText().toString());
        // Course 101, marked paid straight in the store, turns the count from "0" to "1".
        Await.until("the bought course", () -> "1".equals(tab.content("我的课程")));

        // loginState false is the sign-out signal. The looper is drained once rather than awaited,
        // so the prompt must be back as soon as the posted work runs.
        App.getAppVM().loginState.postValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals("点击登录", tab.text(R.id.tv_name).getText().toString());
        assertEquals(View.GONE, tab.text(R.id.btn_modify_sign).getVisibility());
        // On sign-out the course row's content is cleared to an empty string, not reset to "0".
        assertEquals("", tab.content("我的课程"));
    }

    @Test
    public void onTheMainScreenTheMineTabShowsTheSignedInUsersName() {
        backend.store().userInfo("u5").addProperty("nickname", "小红");
        MineTab.signIn(backend.store().issueToken("u5"), true);
        // setup() takes MainActivity through create, start and resume, so its bottom bar can be
        // clicked at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.obtador.bxmm.R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment manager can hold several fragments, so only a visible MainMineFragment
        // counts as the tab on screen. If none matches, mine stays null and requireView below
        // throws.
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment && f.isVisible()) {
                mine = f;
            }
        }
        TextView name = mine.requireView().findViewById(R.id.tv_name);
        Await.until("the user's name", () -> "小红".contentEquals(name.getText()));
    }

    @Test
    public void theMenuAndTheHeaderButtonsAskForTheirScreens() {
        MineTab.signIn(backend.store().issueToken("u2"), true);
        MineTab tab = MineTab.open();
        // Waiting for the name makes sure the menu rows are laid out before they are tapped.
        Await.until("the user", () -> "晨光学员".contentEquals(tab.text(R.id.tv_name).getText()));

        tab.tapRow("我的团购");
        assertNotNull(Started.await(tab.activity, GroupOrderActivity.class));
        tab.tapRow("软件下载");
        assertNotNull(Started.await(tab.activity, DownloadSoftwareActivity.class));
        tab.text(R.id.btn_my_order).performClick();
        assertNotNull(Started.await(tab.activity, MyOrderActivity.class));
        tab.text(R.id.btn_video_download).performClick();
        assertNotNull(Started.await(tab.activity, OfflineVideoActivity.class));

        // "My courses" is the course tab.
        tab.tapRow("我的课程");
        // 1 is the value the row posts to getBottomTabChange to switch to the course tab; no
        // activity is started.
        assertEquals(Integer.valueOf(1), App.getAppVM().getBottomTabChange().getValue());
    }

    @Test
    public void aFailedUserInfoShowsTheServersMessageAndKeepsThePrompt() {
        // Arranges for the next request to /wxpub/api/user_infov2 to fail with code 1500 and this
        // message, which the toast below must show word for word.
        backend.failNext("/wxpub/api/user_infov2", 1500, "用户信息暂不可用");
        MineTab.signIn(backend.store().issueToken("u3"), true);
        MineTab tab = MineTab.open();
        Await.until("the toast", () -> "用户信息暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击登录", tab.text(R.id.tv_name).getText().toString());
        // Comparing against VISIBLE accepts either GONE or INVISIBLE for the target button.
        assertFalse(tab.text(R.id.btn_modify_sign).getVisibility() == View.VISIBLE);
    }
}
