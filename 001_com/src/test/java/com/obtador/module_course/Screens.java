package com.obtador.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.RouterApi;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.obtador.module_course.ui.order_confirm.OrderConfirmActivity;
import com.obtador.test.Await;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.Router;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the course screens' tests share: following a route to its page, reading what a page shows. */
public final class Screens {
    private Screens() {
    }

    /** Starts the page the activity asked the router for; it must be a page of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("a page was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The course detail by its route (RouterApi.skipCourseDetailActivity), once the server's course arrived. */
    public static CourseDetailActivity openCourse(Activity from, int courseId) {
        Router.withApi(RouterApi.class).skipCourseDetailActivity(from, courseId, null);
        CourseDetailActivity detail = next(from, CourseDetailActivity.class);
        Await.until("the course", () -> new ViewModelProvider(detail).get(CourseDetailVM.class).courseData.getValue() != null);
        return detail;
    }

    /** "立即购买" on the course's detail opens the confirmation; its buy button is ready once the shipping answer came. */
    public static OrderConfirmActivity confirmOrderOf(CourseDetailActivity detail) {
        detail.findViewById(R.id.btn_sign_up).performClick();
        OrderConfirmActivity confirm = next(detail, OrderConfirmActivity.class);
        Await.until("the buy button", () -> confirm.findViewById(R.id.btn_buy).isEnabled());
        return confirm;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows, laid out on a tall screen. */
    public static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.addAll(Views.texts(rv.getChildAt(i)));
        }
        return out;
    }

    public static View rowShowing(RecyclerView rv, String text) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Views.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(rv));
    }
}
