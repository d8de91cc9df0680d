/*
 * Checks the group-buy list that a jump of type 9 opens. It covers the rows with their buttons,
 * the countdown of a booking that has not started, and a remind button whose state must match the
 * backend store. open follows the same path as the other jump tests: sign in, run the jump on a
 * bare host, assert the started activity, and build it from the Intent. The backend lives for the
 * whole class and is reset before each test.
 */
package com.obtador.module_home.ui.group_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.JumpHelper;
import com.obtador.backend.StandInBackend;
import com.obtador.module_home.R;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Set;

/** The group-buy list ("超值团购") as a jump of type 9 opens it, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupListTest {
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

    private GroupListActivity open() {
        SignIn.bySms(backend, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new JumpHelper().functionJump(host, "{\"jump_type\":9,\"android_version\":\"1.0.0\"}", null);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GroupListActivity.class, next).setup().get();
    }

    /**
     * The list is looked up again on every call instead of being cached in a field.
     */
    private static RecyclerView list(GroupListActivity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    @Test
    public void theListShowsTheGroupBuysWithTheirPricesAndButtons() {
        GroupListActivity screen = open();
        // The rows are checked only once the booking row has appeared, so the later Views.row
        // lookups find it.
        Await.until("the group buys", () -> Views.texts(list(screen)).contains("高数基础速成 拼团预约"));
        // The two rows must show different actions: 马上抢 on the 2-person group and 提醒我 on the
        // booking.
        assertTrue(Views.texts(Views.row(list(screen), "英语六级拼团班 2人团")).contains("马上抢"));
        assertTrue(Views.texts(Views.row(list(screen), "高数基础速成 拼团预约")).contains("提醒我"));
        // The booking hasn't started: its countdown runs to the start.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Views.texts(Views.row(list(screen), "高数基础速成 拼团预约")).stream().anyMatch(t -> t.startsWith("距离拼团开始还剩")));
    }

    @Test
    public void theRemindButtonAsksTheServerAndASecondPressCancels() {
        GroupListActivity screen = open();
        Await.until("the group buys", () -> Views.texts(list(screen)).contains("提醒我"));

        Views.row(list(screen), "高数基础速成 拼团预约").findViewById(R.id.btn_buy).performClick();
        // Waits until the server and the button agree. For u1, the user the test expects the
        // signed-in phone to map to, the store's notice set must be exactly {502}, so an extra or
        // duplicate entry keeps the wait going.
        Await.until("the reminder on the server and the button", () -> backend.store().groupNotices("u1").equals(Set.of(502))
                && Views.texts(list(screen)).contains("取消提醒"));

        Views.row(list(screen), "高数基础速成 拼团预约").findViewById(R.id.btn_buy).performClick();
        // The second press must empty that set and bring 提醒我 back.
        Await.until("the reminder cancelled", () -> backend.store().groupNotices("u1").isEmpty()
                && Views.texts(list(screen)).contains("提醒我"));
    }
}
