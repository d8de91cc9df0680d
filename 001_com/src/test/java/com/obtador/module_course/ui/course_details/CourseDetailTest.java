package com.obtador.module_course.ui.course_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.module_course.R;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.xiaojinzi.component.impl.Router;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The course detail screen, reached by its route, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseDetailTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;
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

    private static void signIn(String userId) {
        String token = backend.store().issueToken(userId);
        ServiceManager.get(ILoginSuccess.class).execute(false, false, "refresh-" + userId, token, "openid-" + userId, userId);
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        ShadowLooper.idleMainLooper();
    }

    /** Starts the page the host asked the router for; it must be a page of the given type. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("a page was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCourseJumpOpensTheDetailWithTheTitleAndPriceFromTheServer() {
        signIn("u1");
        new JumpHelper().functionJump(host, "{\"jump_type\":1,\"android_version\":\"1.0.0\",\"data\":{\"course_id\":101}}", null);
        CourseDetailActivity detail = next(host, CourseDetailActivity.class);
        Await.until("the course", () -> "英语四级全程班".equals(text(detail, R.id.course_title_single)));
        assertEquals("199", text(detail, R.id.course_price_single));
        assertEquals("￥299", text(detail, R.id.tv_init_price_single));
        assertEquals("立即购买", text(detail, R.id.btn_sign_up));
        assertEquals("(3)", text(detail, R.id.course_comment_num));
    }

    private CourseDetailActivity openCourse(int courseId) {
        Router.withApi(RouterApi.class).skipCourseDetailActivity(host, courseId, null);
        CourseDetailActivity detail = next(host, CourseDetailActivity.class);
        Await.until("the course", () -> new ViewModelProvider(detail).get(CourseDetailVM.class).courseData.getValue() != null);
        return detail;
    }

    /** The texts of the list's rows, laid out on the screen. */
    private static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            collect(rv.getChildAt(i), out);
        }
        return out;
    }

    private static View rowShowing(RecyclerView rv, String text) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(rv));
    }

    @Test
    public void theCatalogTabListsTheVideosByChapter() {
        signIn("u1");
        CourseDetailActivity detail = openCourse(101);
        detail.findViewById(R.id.course_catalog).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView catalog = detail.findViewById(R.id.rv_catalog);
        Await.until("the catalog", () -> rows(catalog).contains("第一章 听力"));
        assertEquals(List.of("一", "课程导学", "二", "第一章 听力", "三", "第二章 阅读"), rows(catalog));

        rowShowing(catalog, "第一章 听力").findViewById(R.id.cl1).performClick();
        ShadowLooper.idleMainLooper();
        List<String> shown = rows(catalog);
        assertTrue(shown.toString(), shown.indexOf("听力：长对话") > shown.indexOf("第一章 听力"));
        assertTrue(shown.toString(), shown.indexOf("听力：短文理解") < shown.indexOf("第二章 阅读"));

        // A paid course's lesson asks to be bought first; the free one plays.
        rowShowing(catalog, "听力：长对话").findViewById(R.id.cl2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请激活后观看", ShadowToast.getTextOfLatestToast());
        rowShowing(catalog, "课程导学").findViewById(R.id.cl2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video).getVisibility());
    }
}
