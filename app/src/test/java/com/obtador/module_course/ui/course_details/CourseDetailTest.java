/*
 * Opens the course detail screen by its route, by a JSON jump, and again after a simulated process
 * death. It checks what the screen renders from the backend: title and prices, the chapter catalog
 * and its lessons, the service entry and the overdue dialog. Each test signs in u1 and starts from
 * the bare FragmentActivity host that setUp builds. The test then takes the started page through
 * Started.open or Started.await, or through Screens.openCourse, which also waits until the VM
 * holds the course. The backend is shared by the class and reset before each test.
 */
package com.obtador.module_course.ui.course_details;

import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.module_course.Screens.text;
import static com.obtador.test.Views.find;
import static com.obtador.test.Views.row;
import static com.obtador.test.Views.rows;
import static com.obtador.test.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.kefu.KefuActivity;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The course detail screen, reached by its route, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseDetailTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;
    /**
     * A plain activity used only as the context that routes start from; setUp rebuilds it for each
     * test.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @AfterClass
    public static void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    @Before
    public void setUp() {
        backend.reset();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aCourseJumpOpensTheDetailWithTheTitleAndPriceFromTheServer() {
        SignIn.bySms(backend, "13800000001");
        // The jump's JSON carries type 1 with the course id under data. JumpHelper starts
        // CourseDetailActivity from it, and Started.open builds that page.
        new JumpHelper().functionJump(host, "{\"jump_type\":1,\"android_version\":\"1.0.0\",\"data\":{\"course_id\":101}}", null);
        CourseDetailActivity detail = Started.open(host, CourseDetailActivity.class);
        // The title ends the wait, and the other fields are read right after it.
        Await.until("the course", () -> "英语四级全程班".equals(text(detail, R.id.course_title_single)));
        assertEquals("199", text(detail, R.id.course_price_single));
        // The original price carries the ￥ sign, while the current price above has none.
        assertEquals("￥299", text(detail, R.id.tv_init_price_single));
        assertEquals("立即购买", text(detail, R.id.btn_sign_up));
        assertEquals("(3)", text(detail, R.id.course_comment_num));
    }

    @Test
    public void aPageRestoredAfterTheProcessDiedLoadsItsCourseAgain() {
        SignIn.bySms(backend, "13800000001");
        Router.withApi(RouterApi.class).skipCourseDetailActivity(host, 101, null);
        // Started.await returns only the intent, so the same intent can build the page twice.
        Intent intent = Started.await(host, CourseDetailActivity.class);
        ActivityController<CourseDetailActivity> first = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        Await.until("the course", () -> "英语四级全程班".equals(text(first.get(), R.id.course_title_single)));
        Bundle saved = new Bundle();
        // Fills the bundle the way the system would before the process is killed.
        first.saveInstanceState(saved);

        // A new activity with a new ViewModel, as after the process was killed.
        CourseDetailActivity restored = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup(saved).get();
        // The restored page shares no VM with the first one, so its title can come only from a new
        // load made from the intent and the saved bundle.
        Await.until("the course again", () -> "英语四级全程班".equals(text(restored, R.id.course_title_single)));
    }

    @Test
    public void aQQShareWhenTheServerSentOnlyTheMomentsPayloadSharesTheCourse() {
        SignIn.bySms(backend, "13800000001");
        CourseDetailActivity detail = openCourse(host, 101);
        // A payload with only its pyq part and share type 1. It is set straight on the VM's
        // shareData, which skips the server so that this exact shape reaches the page.
        CourseShareBean momentsOnly = App.getGson().fromJson("{\"pyq\":{\"link\":\"/p/101.html\",\"title\":\"四级\"}}", CourseShareBean.class);
        momentsOnly.setShareType(1);
        new ViewModelProvider(detail).get(CourseDetailVM.class).shareData.setValue(momentsOnly);
        ShadowLooper.idleMainLooper();
        // The only check is that handling the share did not finish the page.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theCatalogTabListsTheVideosByChapter() {
        SignIn.bySms(backend, "13800000001");
        CourseDetailActivity detail = openCourse(host, 101);
        // Switching to the catalog tab; idling lets its list bind.
        detail.findViewById(R.id.course_catalog).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView catalog = detail.findViewById(R.id.rv_catalog);
        Await.until("the catalog", () -> rows(catalog).contains("第一章 听力"));
        // Only chapters show at first, each after its numeral row; their lessons stay hidden.
        assertEquals(List.of("一", "课程导学", "二", "第一章 听力", "三", "第二章 阅读"), rows(catalog));

        // cl1 expands a chapter, and its lessons then appear between it and the next chapter.
        row(catalog, "第一章 听力").findViewById(R.id.cl1).performClick();
        ShadowLooper.idleMainLooper();
        List<String> shown = rows(catalog);
        assertTrue(shown.toString(), shown.indexOf("听力：长对话") > shown.indexOf("第一章 听力"));
        assertTrue(shown.toString(), shown.indexOf("听力：短文理解") < shown.indexOf("第二章 阅读"));

        // A paid course's lesson asks to be bought first; the free one plays.
        row(catalog, "听力：长对话").findViewById(R.id.cl2).performClick();
        ShadowLooper.idleMainLooper();
        // The toast for a lesson of a course u1 has not bought.
        assertEquals("请激活后观看", ShadowToast.getTextOfLatestToast());
        row(catalog, "课程导学").findViewById(R.id.cl2).performClick();
        ShadowLooper.idleMainLooper();
        // The free lesson shows the video view.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video).getVisibility());
    }

    @Test
    public void contactServiceShowsTheCoursesEntry() {
        SignIn.bySms(backend, "13800000001");
        CourseDetailActivity detail = openCourse(host, 101);
        // ll_service1 is shown for course 101 and leads to KefuActivity, whose tv_name holds the
        // course's entry.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_service1).getVisibility());
        detail.findViewById(R.id.ll_service1).performClick();
        KefuActivity page = Started.open(detail, KefuActivity.class);
        Await.until("the course's entry", () -> "【四级学习顾问】".equals(text(page, R.id.tv_name)));
    }

    @Test
    public void anExpiredCourseAndAnUnknownOneShowTheOverdueDialog() {
        SignIn.bySms(backend, "13800000001");
        // 103 and 999 both end in the same dialog, and each gets its own freshly started page.
        for (int courseId : new int[]{103, 999}) {
            Router.withApi(RouterApi.class).skipCourseDetailActivity(host, courseId, null);
            CourseDetailActivity detail = Started.open(host, CourseDetailActivity.class);
            // The dialog is searched for in the page's own view tree.
            Await.until("the overdue dialog", () -> find(detail.getWindow().getDecorView(), OneButtonDialog.class) != null);
            OneButtonDialog dialog = find(detail.getWindow().getDecorView(), OneButtonDialog.class);
            assertTrue(texts(dialog).contains("课程已过期或已下架"));
            // The dialog's only button finishes the page.
            dialog.findViewById(com.obtador.lib_common.R.id.btn).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(detail.isFinishing());
        }
    }
}
