/*
 * Drives course activation by code from start to finish under Robolectric. A signed-in mine tab
 * opens the activation screen. A typed code leads to the order-confirm screen, which lists the
 * code's course, and confirming there activates it. Each test resets the backend's store first, so
 * codes, users' paid courses and orders exist only if the test adds them. The helpers run in a
 * fixed order: signedInTab records the sign-in before the tab opens, openActivation taps the tab's
 * button, and enter submits a code, then drains the main looper so the click's result is handled
 * before the test checks it.
 */
package com.obtador.module_mine.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.module_course.ui.code_order_confirm.CodeActiveCourseSuccessActivity;
import com.obtador.module_course.ui.code_order_confirm.CodeOrderConfirmActivity;
import com.obtador.module_mine.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Activating a course by its code, from the mine tab's 激活课程 button (route mine/active/course/activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ActiveCourseTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        // Taken again for each test and reset, so codes and paid courses from one test never reach
        // the next.
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void aRegisteredCodeAddsItsCourseOnce() {
        // Registers code BX4J2025 for course 101, the course the confirm screen must list and the
        // store must later hold as paid for u1.
        backend.store().addCode("BX4J2025", 101);
        MineTab tab = signedInTab("u1");
        ActiveCourseActivity page = openActivation(tab);

        enter(page, "BX4J2025");
        CodeOrderConfirmActivity confirm = Started.open(page, CodeOrderConfirmActivity.class);
        RecyclerView courses = confirm.findViewById(com.obtador.module_course.R.id.list);
        // The course list fills after a request, so the test waits for the title rather than
        // reading it at once.
        Await.until("the code's course", () -> Views.texts(courses).contains("英语四级全程班"));

        confirm.findViewById(com.obtador.module_course.R.id.btn_buy).performClick();
        Await.until("activated", () -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Started.await(confirm, CodeActiveCourseSuccessActivity.class));
        // The store itself, not just the UI, must now record course 101 as paid for this user.
        assertTrue(backend.store().paidCourses("u1").contains(101));
        // The tab's 我的课程 count follows the activation while the tab stays open; "1" is the single
        // course just added.
        Await.until("the tab's course count", () -> "1".equals(tab.content("我的课程")));

        // Same code, same still-open activation page: this second try must be refused by a toast
        // and must open no screen.
        enter(page, "BX4J2025");
        Await.until("the used code refused", () -> "激活码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        ActiveCourseActivity page = openActivation(signedInTab("u2"));

        // BXKY2025 is never added after the reset, so the backend has no such code.
        enter(page, "BXKY2025");
        Await.until("the refusal", () -> "激活码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());
        // A refused code must leave the user with no paid course at all.
        assertTrue(backend.store().paidCourses("u2").isEmpty());
    }

    private MineTab signedInTab(String userId) {
        // The sign-in is recorded before MineTab.open, so the tab's first fetch already runs as
        // this user.
        MineTab.signIn(backend.store().issueToken(userId), true);
        MineTab tab = MineTab.open();
        // 晨光学员 is what the header shows for a user whose store entry has no nickname added; seeing
        // it means user info has loaded.
        Await.until("the user", () -> "晨光学员".contentEquals(tab.text(R.id.tv_name).getText()));
        return tab;
    }

    private static ActiveCourseActivity openActivation(MineTab tab) {
        tab.text(R.id.btn_active_course).performClick();
        return Started.open(tab.activity, ActiveCourseActivity.class);
    }

    private static void enter(ActiveCourseActivity page, String code) {
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.tv_active).performClick();
        // Drains the main looper so work posted by the click, and any result callback, runs before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
