/*
 * Drives the course tab through Robolectric. Each test opens HostActivity, which adds the fragment
 * that the ICourseFragmentProvider service returns, then reads the texts of the rv_main rows with
 * Views.rows and uses Await.until to wait for the backend's asynchronous answers. The backend is
 * started once per class and reset before each test, so seeded state (courses marked paid, a
 * failure set with failNext) comes only from the test that sets it. Signing in before opening the
 * tab tests the first load, while signing in afterwards or posting App.getAppVM().buyCourse tests
 * the reloads. Route checks compare the next started intent with the class the router has
 * registered for a path.
 */
package com.obtador.module_course.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.App;
import com.obtador.lib_common.service.ICourseFragmentProvider;
import com.obtador.lib_common.service.RecyclerViewScroll;
import com.obtador.module_course.R;
import com.obtador.module_home.ui.single_home.SingleHomeActivity;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The course tab (tab 1 of the main screen) against the stand-in backend: the fragment comes from
 * the ICourseFragmentProvider service, as MainActivity gets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainCourseTabTest {
    /**
     * Path of the tab's course-page request: the failed-load test passes it to backend.failNext
     * with a 500 answer, and its pull-to-refresh then expects the same path to load.
     */
    private static final String COURSE_MAIN_PAGE = "/wxpub/api/user_course";

    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;

    /** Hosts the tab the way MainActivity does: provider from ServiceManager, fragment added to a container. */
    public static class HostActivity extends FragmentActivity implements RecyclerViewScroll {
        /**
         * Builds the screen in code: a fragment transaction needs a container whose id is present
         * in the content view, so the FrameLayout gets a generated id before it is set.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            ICourseFragmentProvider provider = ServiceManager.get(ICourseFragmentProvider.class);
            Fragment fragment = provider.provider(this);
            // commitNow adds the fragment synchronously, so its views (rv_main, btn_go, srl) are
            // in the activity as soon as setup() returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }

        /**
         * Empty: the host only has to implement RecyclerViewScroll, and no test here looks at
         * scroll states.
         */
        @Override
        public void onScroll(int state) {
        }
    }

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; resetState clears what each test stored before the next one
        // runs.
        backend = StandInBackend.startForTests();
    }

    @AfterClass
    public static void resetBackend() {
        // Resets the backend after the last test, so the next test class starts from a reset
        // store.
        StandInBackend.startForTests().reset();
    }

    @Before
    public void resetState() {
        // Runs before every test, so the paid courses, failures and orders that one test seeds do
        // not carry into the next.
        backend.reset();
    }

    private static HostActivity openTab() {
        // setup() runs the activity through create, start and resume. Idling the main looper then
        // runs the work the fragment posted before the test reads the list.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static RecyclerView list(Activity host) {
        // Found through the activity because the fragment's views sit in the host's container.
        return host.findViewById(R.id.rv_main);
    }

    /** The page the tab started for the route. */
    private static void assertRouteAskedFor(Activity host, String route) {
        // Idles first, so a click's posted navigation has started its page before the shadow's
        // queue is read.
        ShadowLooper.idleMainLooper();
        // The expected class is the router's registration for the path, so the test never names
        // the target activity.
        RouterBean bean = RouterCenter.getInstance().getRouterBean(route);
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call in the
        // same test sees only a page started after the first check.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull("a page was started for " + route, next);
        assertEquals(bean.getTargetClass().getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutTheTabPromptsToSignInAndItsButtonAsksForTheLoginPage() {
        // Opened without SignIn, the list holds only the prompt text and its 立即登录 button.
        HostActivity host = openTab();
        List<String> texts = Views.rows(list(host));
        assertEquals(List.of("登陆后才能查看我的课程哦", "立即登录"), texts);

        // btn_go is the prompt's button. Only the route it asks for is checked, so the login
        // screen itself is never built.
        host.findViewById(R.id.btn_go).performClick();
        assertRouteAskedFor(host, "login/proxy/activity");
    }

    @Test
    public void signingInWhileTheTabShowsLoadsTheRecommendationsOfAUserWithNoCourses() {
        // The tab is already open when SignIn runs, so the recommendations can come only from the
        // tab reacting to the sign-in, not from its first load.
        HostActivity host = openTab();
        SignIn.bySms(backend, "13800000001");
        Await.until("the recommendations", () -> Views.rows(list(host)).contains("推荐课程"));
        List<String> texts = Views.rows(list(host));
        // u1 has bought nothing here, so both courses are recommendations, and 我正在学, the
        // bought-courses header in the other tests, must be absent.
        assertTrue(texts.toString(), texts.contains("英语六级拼团班"));
        assertTrue(texts.toString(), texts.contains("考研英语词汇课"));
        assertFalse(texts.toString(), texts.contains("我正在学"));
        assertFalse(texts.toString(), texts.contains("登陆后才能查看我的课程哦"));
    }

    @Test
    public void paidCoursesAreListedAndTheExpiredOneCollapsesAndExpands() {
        // 101 and 103 are marked paid before signing in and opening the tab, so the first load
        // carries both: the current 英语四级全程班 and the expired 冲刺班 asserted below.
        backend.store().markCoursePaid("u1", 101);
        backend.store().markCoursePaid("u1", 103);
        SignIn.bySms(backend, "13800000001");
        HostActivity host = openTab();
        Await.until("the bought courses", () -> Views.rows(list(host)).contains("我正在学"));

        List<String> texts = Views.rows(list(host));
        // Index 0: the bought-courses header comes before everything else in the list.
        assertEquals(texts.toString(), 0, texts.indexOf("我正在学"));
        assertTrue(texts.toString(), texts.contains("英语四级全程班"));
        assertTrue(texts.toString(), texts.contains("自购买日起1年内有效"));
        assertTrue(texts.toString(), texts.contains("英语四级冲刺班（往期）"));
        assertTrue(texts.toString(), texts.contains("课程于2020.01.01已过期"));
        // The collapse row sits between the bought courses and the recommendations.
        assertTrue(texts.toString(), texts.indexOf("收起已失效课程") < texts.indexOf("推荐课程"));
        // An expired row shows iv_overdue and hides its listen button, while the current row hides
        // iv_overdue.
        assertEquals(View.VISIBLE, Views.row(list(host), "英语四级冲刺班（往期）").findViewById(R.id.iv_overdue).getVisibility());
        assertEquals(View.GONE, Views.row(list(host), "英语四级冲刺班（往期）").findViewById(R.id.ll_listen).getVisibility());
        assertEquals(View.GONE, Views.row(list(host), "英语四级全程班").findViewById(R.id.iv_overdue).getVisibility());

        // Collapsing removes the expired row, and the collapse row's text turns into 展开已失效课程,
        // while the current course and the recommendations stay.
        Views.tap(list(host), "收起已失效课程");
        texts = Views.rows(list(host));
        assertFalse(texts.toString(), texts.contains("英语四级冲刺班（往期）"));
        assertTrue(texts.toString(), texts.contains("英语四级全程班"));
        assertTrue(texts.toString(), texts.contains("展开已失效课程"));
        assertTrue(texts.toString(), texts.contains("英语六级拼团班"));

        // A reload (a course bought elsewhere) shows the full list again, and it collapses too.
        App.getAppVM().buyCourse.postValue(true);
        // The expired row's return shows that the reload rebuilt the list expanded, even though
        // the earlier collapse had hidden it.
        Await.until("the reloaded full list", () -> Views.rows(list(host)).contains("英语四级冲刺班（往期）"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a second tap, not a double tap
        Views.tap(list(host), "收起已失效课程");
        // The collapse also works on the reloaded data.
        assertFalse(Views.rows(list(host)).contains("英语四级冲刺班（往期）"));

        Views.tap(list(host), "展开已失效课程");
        assertTrue(Views.rows(list(host)).contains("英语四级冲刺班（往期）"));
    }

    @Test
    public void aRecommendedCourseAndABoughtCoursesListenButtonAskForTheCourseDetail() {
        // Only 101 is paid, so 英语六级拼团班 is a recommendation and 英语四级全程班 is the bought row with
        // ll_listen.
        backend.store().markCoursePaid("u1", 101);
        SignIn.bySms(backend, "13800000001");
        HostActivity host = openTab();
        Await.until("the list", () -> Views.rows(list(host)).contains("英语六级拼团班"));

        Views.row(list(host), "英语六级拼团班").performClick();
        // Both taps ask for the same route. Each check takes its intent off the queue, so the
        // second check sees the listen button's own start.
        assertRouteAskedFor(host, "course/course/detail/activity");

        ShadowLog.reset();
        Views.row(list(host), "英语四级全程班").findViewById(R.id.ll_listen).performClick();
        assertRouteAskedFor(host, "course/course/detail/activity");
    }

    @Test
    public void aBoughtCoursesPracticeButtonOpensItsSubjectsPage() {
        // 106 is bought, so its row shows a practice button. That button starts
        // SingleHomeActivity, which is built from the tab's started intent and checked by its
        // texts.
        backend.store().markCoursePaid("u1", 106);
        SignIn.bySms(backend, "13800000001");
        HostActivity host = openTab();
        Await.until("the bought course", () -> Views.rows(list(host)).contains("高数基础速成"));

        Views.row(list(host), "高数基础速成").findViewById(R.id.ll_go_practice).performClick();
        SingleHomeActivity practice = Started.open(host, SingleHomeActivity.class);
        Await.until("the 数学 page", () -> Views.texts(practice.findViewById(android.R.id.content)).containsAll(List.of("章节练习", "高数基础速成 拼团预约")));
    }

    @Test
    public void aFailedLoadLeavesTheNoCoursesViewAndPullingToRefreshLoadsAgain() {
        backend.store().markCoursePaid("u1", 101);
        SignIn.bySms(backend, "13800000001");
        // The failure is set after SignIn and before the tab opens, so it is in place for the
        // tab's first course-page load.
        backend.failNext(COURSE_MAIN_PAGE, 500, "服务器开小差了");
        List<Integer> tabs = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every bottom-tab change the app VM
        // publishes from here on.
        App.getAppVM().getBottomTabChange().observeForever(tabs::add);
        HostActivity host = openTab();
        // Fetched with the fragment as owner, which returns the instance already kept for that
        // owner if one exists.
        MainCourseVM vm = new ViewModelProvider(fragmentOf(host)).get(MainCourseVM.class);
        // Any published refresh state ends the wait; the next line pins the value.
        Await.until("the failed load", () -> vm.refreshState.getValue() != null);
        assertEquals(3, vm.refreshState.getValue().getState());
        // After the failed load, the list shows the empty view and its 去选课 button, not the course
        // marked paid.
        assertEquals(List.of("还没有报名任何课程哦", "去选课"), Views.rows(list(host)));

        // btn_go is now the empty view's button: it switches the bottom tab instead of starting a
        // page.
        host.findViewById(R.id.btn_go).performClick();
        Await.until("the tab switch", () -> !tabs.isEmpty());
        // Exactly one change, to tab 0.
        assertEquals(List.of(0), tabs);

        SmartRefreshLayout srl = host.findViewById(R.id.srl);
        // autoRefresh takes the pull-to-refresh path, and this second load is expected to bring
        // back course 101.
        srl.autoRefresh();
        Await.until("the reload", () -> Views.rows(list(host)).contains("英语四级全程班"));
        // Also waits until the refresh header has closed, so the layout has settled when the test
        // ends.
        Await.until("the refresh to end", () -> !srl.getState().isOpening);
    }

    private static Fragment fragmentOf(FragmentActivity host) {
        // The host adds a single fragment, so index 0 is the course tab.
        return host.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aPurchaseReloadsTheTab() {
        SignIn.bySms(backend, "13800000001");
        HostActivity host = openTab();
        Await.until("the recommendations", () -> Views.rows(list(host)).contains("推荐课程"));

        // 102 is marked paid only after the first load, so it can reach the list only through the
        // reload that posting buyCourse triggers.
        backend.store().markCoursePaid("u1", 102);
        App.getAppVM().buyCourse.postValue(true);
        Await.until("the bought course", () -> Views.rows(list(host)).contains("我正在学"));
        // 考研英语词汇课 is now a bought course, with 永久有效 as its validity.
        assertTrue(Views.rows(list(host)).containsAll(List.of("考研英语词汇课", "永久有效")));
    }
}
