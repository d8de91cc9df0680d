/*
 * Checks the mine tab when the backend's app config forces phone binding. telphone_collect_switch
 * is set to 1 before the class runs, and a user is then signed in with no bound phone. That user
 * must see the bind button in place of the signature. Both the 我的课程 row and the bind button must
 * then open BindPhoneActivity. The backend is reset before and after the class, so the forced
 * setting stays within this class.
 */
package com.obtador.module_mine.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_mine.R;
import com.obtador.module_register_login.ui.bind_phone.BindPhoneActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With phone binding forced by the app config (read at start), a signed-in user without a bound
 * phone is sent to bind one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMineForcedBindingTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void forceBinding() {
        // Clears the backend first, so the only config change in force is the switch set on the
        // next line.
        StandInBackend.startForTests().reset();
        // Set before any test starts the app, because the config is read when the app starts.
        StandInBackend.startForTests().setAppConfig("telphone_collect_switch", 1);
    }

    @AfterClass
    public static void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    @Test
    public void aUserWithoutABoundPhoneSeesTheBindButtonAndMyCoursesAsksToBind() {
        // Waits for SettingUtils to report forced binding, so every check below runs with binding
        // forced.
        Await.until("forced binding", SettingUtils::getForceBindPhone);
        StandInBackend backend = StandInBackend.startForTests();
        // false marks the phone as unbound, which, together with forced binding, is what shows the
        // bind button.
        MineTab.signIn(backend.store().issueToken("u4"), false);
        MineTab tab = MineTab.open();

        Await.until("the user", () -> "晨光学员".contentEquals(tab.text(R.id.tv_name).getText()));
        assertEquals(View.VISIBLE, tab.text(R.id.btn_bind_phone).getVisibility());
        // INVISIBLE rather than GONE, so the signature keeps its space while the bind button takes
        // its place.
        assertEquals(View.INVISIBLE, tab.text(R.id.tv_signature).getVisibility());
        assertEquals(View.GONE, tab.text(R.id.btn_modify_sign).getVisibility());

        // Through the bind-phone route, whose interceptor opens the bind screen.
        tab.tapRow("我的课程");
        assertNotNull(Started.await(tab.activity, BindPhoneActivity.class));
        // A null value shows the tap did not switch the bottom tab. Without forced binding, the
        // same row posts 1 there (see MainMineFragmentTest).
        assertNull(App.getAppVM().getBottomTabChange().getValue());

        tab.text(R.id.btn_bind_phone).performClick();
        assertNotNull(Started.await(tab.activity, BindPhoneActivity.class));
    }
}
