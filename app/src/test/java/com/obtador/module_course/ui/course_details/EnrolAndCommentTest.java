/*
 * Checks two writes made from the course detail. The first is enrolling in a free course,
 * confirmed by the 报名成功 dialog, by the backend's paid set and by a new course tab. The second is
 * posting a comment on a bought course, confirmed by the stored comment and by the comment lists
 * of both detail pages. Before every test, setUp takes the backend, resets it, signs in u1 and
 * builds a bare host, so each test starts signed in with the store reset.
 */
package com.obtador.module_course.ui.course_details;

import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.module_course.Screens.text;
import static com.obtador.test.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtador.backend.StandInBackend;
import com.obtador.backend.Store;
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.course.MainCourseTabTest;
import com.obtador.module_course.ui.course_comment.CourseCommentActivity;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The course detail's 立即报名 (free enrolment) and 评价 (a comment on a bought course). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EnrolAndCommentTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() {
        // Starts the backend before the first test; setUp calls startForTests again to get its
        // instance.
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
        SignIn.bySms(backend, "13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aFreeCourseIsEnrolledAndShowsInTheCourseTab() {
        // 102 is free, so the sign-up button reads 立即报名 rather than 立即购买.
        CourseDetailActivity detail = openCourse(host, 102);
        assertEquals("立即报名", text(detail, R.id.btn_sign_up));
        detail.findViewById(R.id.btn_sign_up).performClick();
        Await.until("the enrolment", () -> Views.find(detail.getWindow().getDecorView(), OneButtonImageDialog.class) != null);
        assertTrue(Views.texts(Views.find(detail.getWindow().getDecorView(), OneButtonImageDialog.class)).contains("报名成功"));
        // The enrolment is recorded in the backend as a paid course: exactly {102} for u1.
        assertEquals(Set.of(102), backend.store().paidCourses("u1"));

        // A course tab built after the enrolment must list the course in its own first load.
        MainCourseTabTest.HostActivity tab = Robolectric.buildActivity(MainCourseTabTest.HostActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_main);
        Await.until("the enrolled course in the tab", () -> rows(list).contains("考研英语词汇课"));
    }

    @Test
    public void aCommentSentIsStoredAndListedFirstAndAnEmptyOneIsStopped() throws InterruptedException {
        // The comment needs a paid order, and the stored comment must carry that order's trade
        // number.
        Store.Order order = backend.store().createOrder("u1", "p101", 101, "英语四级全程班", 19900, 1, null);
        backend.store().markOrderPaid(order.tradePno);
        CourseDetailActivity detail = openCourse(host, 101);
        detail.findViewById(R.id.ll_comment).performClick();
        CourseCommentActivity page = Started.open(detail, CourseCommentActivity.class);

        // Posting with the field empty is stopped on the page with a toast.
        page.findViewById(R.id.tv_post_comment).performClick();
        Await.until("the empty comment stopped", () -> "评论内容不能为空哦~".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_comment)).setText("讲得清楚，练习很多");
        Thread.sleep(1500); // the button takes no second tap within 1.5 s (wall clock)
        page.findViewById(R.id.tv_post_comment).performClick();
        Await.until("sent", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> stored = backend.store().courseComments(101);
        // Exactly one comment is stored, and it is tied to the order's trade number.
        assertEquals(1, stored.size());
        assertEquals(order.tradePno, stored.get(0).get("trade_no").getAsString());
        assertEquals("讲得清楚，练习很多", stored.get(0).get("comment").getAsString());
        // The course page fetches its first page again: the new comment on top, none twice.
        RecyclerView first = detail.findViewById(R.id.rv_comment);
        Await.until("the comments fetched again", () -> rows(first).contains("讲得清楚，练习很多"));
        assertEquals(1, Collections.frequency(rows(first), "听力讲得很细，跟着练提高明显。"));

        CourseDetailActivity again = openCourse(host, 101);
        // The second page hides ll_comment now that u1 has commented on 101.
        assertEquals(View.GONE, again.findViewById(R.id.ll_comment).getVisibility());
        RecyclerView comments = again.findViewById(R.id.rv_comment);
        Await.until("the listed comment", () -> rows(comments).contains("讲得清楚，练习很多"));
        List<String> shown = rows(comments);
        // Newest first: the new comment is above the older one.
        assertTrue(shown.toString(), shown.indexOf("讲得清楚，练习很多") < shown.indexOf("听力讲得很细，跟着练提高明显。"));
    }
}
