/*
 * Drives MainActivity under Robolectric against StandInBackend, checking tabs, popups, timed
 * dialogs, the exit question and the version check. Each test starts the screen with startMain,
 * then reads state through three helpers: shownTab finds the single visible fragment in
 * main_container, popup searches the decor view for a popup of a given class, and text reads a
 * TextView. Flows that depend on a backend answer are awaited with Await.until. Timer-driven ones
 * (the rate dialog, the entry slide) advance the main looper's clock with idleFor. App-wide
 * triggers are set through App.getAppVM() LiveData, and results are read back from KVUtils,
 * SettingUtils and the backend's store().
 */
package com.obtador.bxmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.core.BasePopupView;
import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.dialog.ActivityBigImageDialog;
import com.obtador.bxmm.dialog.FreeCourseDialog;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.push.PushTextBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.utils.HostUtil;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import androidx.viewpager.widget.ViewPager;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;
import com.taltaro.module_update.UpdateDialogActivity;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen (route app/main/activity) against the stand-in backend: tabs, the activity
 * popup and entry, the gifted free course, the rate dialog, push dialogs, the exit question and
 * the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * The backend instance for the running test, fetched and reset in setUp. Tests use its store()
     * both to seed data (a token, the activity period, a newer app version) and to check what the
     * app sent (giftClaimed, hasReceivedFreeCourse, versionChecks).
     */
    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        // Called once before any test, so the backend is up before the first MainActivity makes
        // its start requests; setUp calls it again to get the instance it resets.
        StandInBackend.startForTests();
    }

    @AfterClass
    public static void resetBackend() {
        // After the last test the backend is reset, so store changes made here, such as the 1.1.0
        // version or the moved activity period, do not reach test classes that run later.
        StandInBackend.startForTests().reset();
    }

    @Before
    public void setUp() {
        // Each test gets the instance and resets it before starting anything. Otherwise a change
        // such as the newer version set in the version-check test would still be offered at the
        // next test's start.
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    /**
     * setup() takes the activity through create, start and resume. The looper idle then runs the
     * tasks already queued on the main thread, such as fragment transactions, before the caller
     * asserts. Work that comes later, like backend answers or delayed timers, still needs
     * Await.until or idleFor.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The tab whose fragment shows: 0 home, 1 course, 2 mine (fragments are added in that order). */
    private static int shownTab(MainActivity main) {
        // Keeps only the fragments placed in main_container, in the manager's order, so any other
        // fragment the manager holds does not shift the tab indices.
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                fragments.add(f);
            }
        }
        // Exactly three must be present. A fourth one, for example one added again after a
        // recreate, fails here instead of giving a misleading index.
        assertEquals(3, fragments.size());
        int shown = -1;
        // The index is the tab number by add order: home hidden, course shown and mine hidden
        // returns 1. Two unhidden fragments fail the inner assertion, and none unhidden returns
        // -1.
        for (int i = 0; i < 3; i++) {
            if (!fragments.get(i).isHidden()) {
                assertEquals("only one tab shows", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    /**
     * Searches the whole decor view tree of the activity for a popup of the given class; the tests
     * treat null as that popup not being shown.
     */
    private static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        return Views.find(activity.getWindow().getDecorView(), type);
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView, and an id missing under
     * root fails on the null view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The mine tab is chosen before recreating, so the restored state differs from the default
        // home tab.
        controller.get().findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity. The later click on course must still leave
        // three fragments with exactly one shown, which shownTab checks.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_course).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shownTab(main));
    }

    @Test
    public void aReturningStartGoesFromSplashToTheMainScreenOnTheHomeTab() {
        // With the guide switch off, the splash goes on to MainActivity; SplashOutActivityTest,
        // which does not set it, expects GuideActivity instead.
        KVUtils.put("key_guide_switch", false);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The intent the splash started is taken and used to build MainActivity, as the system
        // would start it.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, shownTab(main));
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_home)).getText().toString());
    }

    @Test
    public void tabsSwitchByTheBottomBarAndByAppVM() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_course).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shownTab(main));
        // The selected tab's label takes the btnHomeSelect color, and each other label takes
        // btnHomeUnSelect.
        assertEquals(App.getSafeColor(R.color.btnHomeSelect), ((TextView) main.findViewById(R.id.tv_course)).getCurrentTextColor());
        assertEquals(App.getSafeColor(R.color.btnHomeUnSelect), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());

        // postValue hands the value to the main looper, so the switch to tab 2 (mine) shows only
        // after the idle that follows.
        App.getAppVM().getBottomTabChange().postValue(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, shownTab(main));
    }

    @Test
    public void theActivityPopupShowsOncePerPeriodAndItsTapJumps() {
        MainActivity main = startMain();
        // The popup depends on a backend answer, so a single looper idle is not enough and the
        // test waits for it.
        Await.until("the activity popup", () -> popup(main, ActivityBigImageDialog.class) != null);
        ActivityBigImageDialog dialog = popup(main, ActivityBigImageDialog.class);
        assertTrue(main.findViewById(R.id.access_activity).hasOnClickListeners());

        // Its jump (jump_type 10) goes back to the home tab of the main screen, once that has its
        // subjects.
        Await.until("the home tab's subjects", () -> {
            ViewPager pager = main.findViewById(com.obtador.module_home.R.id.view_page);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
        });
        // Mine is selected first, so the home-tab assertion below shows that the jump changed tabs
        // rather than that home was still selected.
        main.findViewById(R.id.ll_mine).performClick();
        // Tapping the image closes the popup, stores activity_showed as true in KVUtils and starts
        // MainActivity again, which the following asserts check one by one.
        dialog.findViewById(R.id.activity_image).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShow());
        assertEquals(true, KVUtils.get("activity_showed", false));
        assertEquals(0, shownTab(main));
        Intent jump = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());

        // Shown once in this period: the next start only sets up the fixed entry.
        MainActivity again = startMain();
        Await.until("the fixed entry", () -> again.findViewById(R.id.access_activity).hasOnClickListeners());
        assertNull(popup(again, ActivityBigImageDialog.class));

        // A new period shows it again.
        backend.store().setActivityPeriod("2021-01-01 00:00:00", "2099-06-30 23:59:59");
        MainActivity third = startMain();
        Await.until("the popup of the new period", () -> popup(third, ActivityBigImageDialog.class) != null);
        assertEquals(false, KVUtils.get("activity_showed", false));
    }

    @Test
    public void theFixedEntrySlidesOutWhileATabScrollsAndBackWhenItStops() {
        MainActivity main = startMain();
        View entry = main.findViewById(R.id.access_activity);
        // onScroll(1) starts the slide. After 600 ms of looper time, the entry sits 75 dp to the
        // right; dip2px makes the check hold at any density, and the 0.5 px tolerance absorbs
        // float rounding.
        main.onScroll(1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ScreenUtils.dip2px(75.0f), entry.getTranslationX(), 0.5f);
        // onScroll(0) is given 2600 ms of looper time, much longer than the slide out, before the
        // entry must be back at 0.
        main.onScroll(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(0f, entry.getTranslationX(), 0.5f);
    }

    @Test
    public void aFreeCourseWaitingForTheBoundPhoneIsActivatedFromItsPrompt() {
        // Signs in by SMS with this number; the activation below is checked in the backend against
        // the same number.
        SignIn.bySms(backend, "13800000001");
        MainActivity main = startMain();

        // What a phone binding or sign-in posts.
        App.getAppVM().checkFreeCourse.setValue(true);
        // Setting checkFreeCourse makes the screen ask the backend, and the prompt shows once the
        // answer arrives. Its title carries the count of courses the backend offers.
        Await.until("the activation prompt", () -> popup(main, TwoButtonDialog.class) != null);
        TwoButtonDialog prompt = popup(main, TwoButtonDialog.class);
        assertEquals("您有2门课程可以免费激活！确定激活吗？", text(prompt, R.id.tv_title));
        prompt.findViewById(R.id.btn_confirm).performClick();
        // Confirming sends the activation. The test waits until the store records gift 9001 as
        // claimed for the number, then checks that the prompt has closed.
        Await.until("the activation", () -> backend.store().giftClaimed("13800000001", "9001"));
        assertFalse(prompt.isShow());
    }

    @Test
    public void aGiftedFreeCourseIsReceivedFromItsDialog() {
        // The token is issued for user u1, and newBuild hands it to the HTTP client service so
        // later requests carry it; AppStartRequestsTest checks that header and the KVUtils key.
        String token = backend.store().issueToken("u1");
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        MainActivity main = startMain();

        // checkNewFreeCourse brings up the free-course dialog, and its active button asks the
        // backend to give the course to u1.
        App.getAppVM().checkNewFreeCourse.setValue(true);
        Await.until("the free-course dialog", () -> popup(main, FreeCourseDialog.class) != null);
        FreeCourseDialog dialog = popup(main, FreeCourseDialog.class);
        dialog.findViewById(R.id.btn_active).performClick();
        Await.until("the success dialog", () -> popup(main, OneButtonImageDialog.class) != null);
        assertFalse(dialog.isShow());
        // Once the success dialog shows, the backend must hold course as1001 for u1, and buyCourse
        // must be true so other screens can react.
        assertTrue(backend.store().hasReceivedFreeCourse("u1", "as1001"));
        assertEquals(true, App.getAppVM().buyCourse.getValue());
        OneButtonImageDialog success = popup(main, OneButtonImageDialog.class);
        assertEquals("课程激活成功", text(success, R.id.tv_title));
        assertEquals("开始学习", text(success, R.id.btn));
        // The token is the user's sign-in, which the course detail route's login check reads from the settings.
        SettingUtils.setLogin(true);
        // Tapping the start button closes the dialog and opens CourseDetailActivity with the int
        // extra courseId set to 1001.
        success.findViewById(R.id.btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(success.isShow());
        Intent course = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("opens the course", course);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1001, course.getIntExtra("courseId", 0));

    }

    @Test
    public void theRateDialogComesFifteenMinutesAfterStartAndOpensTheMarket() {
        MainActivity main = startMain();
        // Nothing shows at start. The dialog is timed, so advancing the looper clock by 15 minutes
        // runs the delayed task.
        assertNull(popup(main, TwoButtonDialog.class));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        TwoButtonDialog dialog = popup(main, TwoButtonDialog.class);
        assertNotNull(dialog);
        assertEquals("亲，去给我们的应用评个分吧！", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(SettingUtils.hasGotoMarket());
        assertFalse(dialog.isShow());
        Intent market = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    @Test
    public void aPushedTextShowsOnceInItsDialog() {
        MainActivity main = startMain();
        // setValue delivers at once to the observer of the resumed screen; the idle then runs any
        // work that showing the dialog queued.
        App.getAppVM().pushText.setValue(new PushTextBean("开课提醒", "今晚八点直播课"));
        ShadowLooper.idleMainLooper();
        OneButtonDialog dialog = popup(main, OneButtonDialog.class);
        assertNotNull(dialog);
        assertEquals("开课提醒", text(dialog, R.id.tv_title));
        assertEquals("今晚八点直播课", text(dialog, R.id.tv_content));
        // The screen sets pushText back to null after showing it, so the same text does not open a
        // second dialog.
        assertNull("consumed", App.getAppVM().pushText.getValue());
        dialog.findViewById(R.id.btn).performClick();
        assertFalse(dialog.isShow());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = startMain();
        // A first start's activity popup keeps the back key: closed with its ✕ first, as a user does.
        Await.until("the start's popup", () -> popup(main, ActivityBigImageDialog.class) != null);
        popup(main, ActivityBigImageDialog.class).findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // The first back press only opens the exit question; the activity keeps running.
        main.onBackPressed();
        TwoButtonDialog dialog = popup(main, TwoButtonDialog.class);
        assertNotNull(dialog);
        assertEquals("确定要退出标学教育APP?", text(dialog, R.id.tv_title));
        assertFalse(main.isFinishing());

        // The back key (once the popup is laid out and focused) closes the question and stays.
        ShadowLooper.idleMainLooper();
        // Down and up are both sent, as a real key press would be. The focused popup takes them
        // and dismisses only itself.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShow());
        assertFalse(main.isFinishing());

        // A second back press brings the question back, and confirming it finishes the activity.
        main.onBackPressed();
        dialog = popup(main, TwoButtonDialog.class);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theStartChecksTheVersionAndANewerOneIsOffered() {
        startMain();
        // The backend logs the start's automatic check as auto. Waiting for it shows that a start
        // asks even before any newer version is set.
        Await.until("the start's version check", () -> backend.store().versionChecks().contains("auto"));

        // With 1.1.0 set as newer, the next start opens UpdateDialogActivity from the application
        // context. That is why the application's shadow is polled rather than the activity's.
        backend.store().setNewAppVersion("1.1.0");
        MainActivity main = startMain();
        Await.until("the update screen", () -> {
            // peek leaves the intent queued, so getNextStartedActivity can still take it after the
            // wait.
            Intent next = Shadows.shadowOf(main.getApplication()).peekNextStartedActivity();
            return next != null && UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent update = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        // The update screen is built from that intent. Its dialog title names version 1.1.0, and
        // cancel finishes the screen.
        UpdateDialogActivity screen = Robolectric.buildActivity(UpdateDialogActivity.class, update).setup().get();
        TwoButtonDialog dialog = popup(screen, TwoButtonDialog.class);
        assertEquals("发现新版本1.1.0", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedVersionCheckAsksForARecoveryHostAndKeepsTheHostsWhenThereIsNone() {
        // The API host in use before the failure; it must still be in use afterwards.
        String host = HostUtil.getApiHost();
        // Only the next version-check request answers 500. That sends the start into asking for a
        // recovery host, and when there is none, the test waits for the toast and expects the host
        // unchanged.
        backend.failNext(HttpApi.CHECK_APP_VERSION, 500, "服务器维护中");
        startMain();
        Await.until("the recovery answer", () -> "没有备用域名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(host, HostUtil.getApiHost());
    }
}
