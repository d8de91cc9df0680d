package com.obtador.module_course;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lorbenor.module_common.RouterApi;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.obtador.module_course.ui.order_confirm.OrderConfirmActivity;
import com.obtador.test.Await;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

/** What the course screens' tests share: opening a course's detail and its order confirmation, reading a page's text. */
public final class Screens {
    private Screens() {
    }

    /** The course detail by its route (RouterApi.skipCourseDetailActivity), once the server's course arrived. */
    public static CourseDetailActivity openCourse(Activity from, int courseId) {
        Router.withApi(RouterApi.class).skipCourseDetailActivity(from, courseId, null);
        CourseDetailActivity detail = Started.open(from, CourseDetailActivity.class);
        Await.until("the course", () -> new ViewModelProvider(detail).get(CourseDetailVM.class).courseData.getValue() != null);
        return detail;
    }

    /** "立即购买" on the course's detail opens the confirmation; its buy button is ready once the shipping answer came. */
    public static OrderConfirmActivity confirmOrderOf(CourseDetailActivity detail) {
        detail.findViewById(R.id.btn_sign_up).performClick();
        OrderConfirmActivity confirm = Started.open(detail, OrderConfirmActivity.class);
        Await.until("the buy button", () -> confirm.findViewById(R.id.btn_buy).isEnabled());
        return confirm;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
