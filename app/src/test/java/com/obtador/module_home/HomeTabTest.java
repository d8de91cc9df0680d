/*
 * Robolectric tests of the home tab's subject strip and the pages under it, run against
 * StandInBackend, which is reset before each test and sometimes made to fail. openHomeTab attaches
 * the provided fragment to an empty host, and the tests then poll the view tree with Await because
 * every load is asynchronous. awaitSubjectTabs waits for the four subject pages;
 * awaitRecommendPage and awaitPage then find a child fragment whose view already shows a given
 * text. The error tests first break the home-subjects endpoint, check the error page, then repair
 * it or use up the failure and press retry.
 */
package com.obtador.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.service.IHomeFragmentProvider;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.obtador.module_home.ui.home_sub.HomeSubFragment;
import com.obtador.module_home.ui.main_recommend.MainRecommendFragment;
import com.obtador.module_home.ui.putonghua.PutonghuaFragment;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_course.Screens;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab as the main screen gets it (IHomeFragmentProvider from ServiceManager), in a plain
 * host activity, against the stand-in backend. The screen is tall enough for the whole recommend
 * page to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTabTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void backend() {
        StandInBackend.startForTests();
    }

    @Before
    public void resetBackend() {
        // Clears anything the previous test changed in the backend, such as an endpoint left
        // unreachable.
        StandInBackend.startForTests().reset();
    }

    private Fragment openHomeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The state callback is ignored; these tests only look at the fragment's own views.
        Fragment tab = ServiceManager.get(IHomeFragmentProvider.class).provider(state -> {
        });
        // commitNow creates the view right away, so requireView works as soon as this method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static ViewPager pager(Fragment tab) {
        return tab.requireView().findViewById(R.id.view_page);
    }

    private static void awaitSubjectTabs(Fragment tab) {
        Await.until("the subject tabs", () -> {
            PagerAdapter adapter = pager(tab).getAdapter();
            // The adapter is missing until the subjects load, and once loaded it must hold all
            // four tabs.
            return adapter != null && adapter.getCount() == 4;
        });
    }

    private static MainRecommendFragment awaitRecommendPage(Fragment tab) {
        awaitSubjectTabs(tab);
        // A one-element array lets the polling lambda hand back the fragment it found.
        MainRecommendFragment[] page = new MainRecommendFragment[1];
        Await.until("the recommend page's courses", () -> {
            // Scans again on every poll, because the pager creates its child fragments lazily; a
            // fragment without a view yet is skipped.
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof MainRecommendFragment && f.getView() != null) {
                    page[0] = (MainRecommendFragment) f;
                }
            }
            // Keeps waiting until the page's course list has loaded, not just until the fragment
            // exists.
            return page[0] != null && Views.texts(page[0].requireView()).contains("高数基础速成");
        });
        return page[0];
    }

    @Test
    public void theTabShowsTheServersSubjectsAfterHome() {
        Fragment tab = openHomeTab();
        awaitSubjectTabs(tab);
        SkinSlidingTabLayout tabs = tab.requireView().findViewById(R.id.ctl_top);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(title(tabs, i));
        }
        // Home followed by English, Maths and Putonghua, in the server's order.
        assertEquals(List.of("首页", "英语", "数学", "普通话"), titles);
        assertEquals(0, pager(tab).getCurrentItem());
    }

    @Test
    public void theRecommendPageShowsItsBannerFunctionsAndCourses() {
        MainRecommendFragment page = awaitRecommendPage(openHomeTab());
        View banner = page.requireView().findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner keeps its pages in a ViewPager held as its first child.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertTrue(bannerPages.getAdapter().getCount() > 0);

        List<String> shown = Views.texts(page.requireView());
        assertTrue(shown.containsAll(List.of("每日一词", "听力练习", "历年真题", "超值团购")));
        assertTrue(shown.containsAll(List.of("精品好课", "英语四级全程班", "高数基础速成", "免费课程", "考研英语词汇课")));
        // A section without courses is left out.
        assertFalse(shown.contains("即将上线"));
        // A free course shows "免费" and its claimed count instead of a price.
        assertTrue(Views.texts(Views.row(page.requireView().findViewById(R.id.rv_list), "考研英语词汇课")).containsAll(List.of("免费", "已领5300人")));
    }

    @Test
    public void tappingAFunctionJumpsThroughJumpHelper() {
        // The function jump goes through a flow that wants a signed-in user, so login is set
        // before the tab opens.
        SettingUtils.setLogin(true);
        MainRecommendFragment page = awaitRecommendPage(openHomeTab());
        RecyclerView functions = page.requireView().findViewById(R.id.rv_function);
        Views.tap(functions, "历年真题");
        // Succeeds only if tapping "past exam papers" started the question catalogue screen.
        Started.await(page.requireActivity(), DoQuestionCatalogActivity.class);
    }

    @Test
    public void tappingACourseOpensItsDetail() {
        // The course detail route lets only a signed-in user through.
        SettingUtils.setLogin(true);
        MainRecommendFragment page = awaitRecommendPage(openHomeTab());
        RecyclerView list = page.requireView().findViewById(R.id.rv_list);
        Views.row(list, "高数基础速成").performClick();
        CourseDetailActivity detail = Started.open(page.requireActivity(), CourseDetailActivity.class);
        Await.until("高数基础速成's detail", () -> "高数基础速成".equals(Screens.text(detail, com.obtador.module_course.R.id.course_title_single)));
    }

    @Test
    public void aBadNetworkShowsTheRetryPageAndRetryLoadsTheTabs() {
        // Makes the home-subjects call fail as if there were no network, until it is made
        // reachable again.
        StandInBackend.startForTests().setUnreachable(HttpApi.HOME_ALL_SUBJECTS, true);
        Fragment tab = openHomeTab();
        Await.until("the bad-network page", () -> {
            View retry = tab.requireView().findViewById(R.id.btn_retry);
            return retry != null && retry.isShown();
        });
        assertTrue(Views.texts(tab.requireView()).contains(tab.getString(R.string.common_bad_network)));
        // No subjects loaded, so the pager was never given an adapter.
        assertTrue(pager(tab).getAdapter() == null);

        StandInBackend.startForTests().setUnreachable(HttpApi.HOME_ALL_SUBJECTS, false);
        tab.requireView().findViewById(R.id.btn_retry).performClick();
        awaitSubjectTabs(tab);
        // Once the tabs load, the retry button is hidden again.
        assertFalse(tab.requireView().findViewById(R.id.btn_retry).isShown());
    }

    @Test
    public void aServerErrorShowsTheFailedPageAndRetryLoadsTheTabs() {
        // Only the next call fails with server code 5001, so the retry below succeeds without any
        // further setup.
        StandInBackend.startForTests().failNext(HttpApi.HOME_ALL_SUBJECTS, 5001, "服务繁忙");
        Fragment tab = openHomeTab();
        // The failed page shows a generic request-error message rather than the server's own
        // message.
        Await.until("the failed page", () -> Views.texts(tab.requireView()).contains("糟糕！请求数据出错了~"));

        tab.requireView().findViewById(R.id.btn_retry).performClick();
        awaitSubjectTabs(tab);
        assertEquals("首页", title(tab.requireView().findViewById(R.id.ctl_top), 0));
    }

    /** The title of the tab strip's i-th tab (the strip's one child holds a text view per tab). */
    private static String title(SkinSlidingTabLayout tabs, int i) {
        // The strip's first child holds one TextView per tab, in tab order; i must be below the
        // tab count.
        return ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i)).getText().toString();
    }

    /**
     * Like awaitRecommendPage, but for any page type and text; if several match, the last one
     * scanned is kept.
     */
    private static Fragment awaitPage(Fragment tab, Class<? extends Fragment> type, String text) {
        Fragment[] page = new Fragment[1];
        Await.until(type.getSimpleName() + " showing " + text, () -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && Views.texts(f.requireView()).contains(text)) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void aSubjectTabShowsItsSubjectPageAndPutonghuaItsOwnPage() {
        Fragment tab = openHomeTab();
        awaitSubjectTabs(tab);
        SkinSlidingTabLayout tabs = tab.requireView().findViewById(R.id.ctl_top);
        // Index 1 is the English subject, which is shown by HomeSubFragment.
        tabs.setCurrentTab(1);
        Fragment english = awaitPage(tab, HomeSubFragment.class, "英语四级全程班");
        assertTrue(Views.texts(english.requireView()).containsAll(List.of("真题训练", "专项练习", "听力练习")));

        // Index 3 is Putonghua, which is shown by its own fragment type.
        tabs.setCurrentTab(3);
        Fragment putonghua = awaitPage(tab, PutonghuaFragment.class, "单项训练");
        assertTrue(Views.texts(putonghua.requireView()).contains("设置等级"));
    }
}
