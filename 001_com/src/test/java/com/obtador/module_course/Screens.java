package com.obtador.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.RouterApi;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.obtador.test.Await;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the course screens' tests share: signing in, following a route to its page, reading what a page shows. */
public final class Screens {
    private Screens() {
    }

    /** What a sign-in leaves behind: the server's token, the login-success steps, the client's header. */
    public static void signIn(StandInBackend backend, String userId) {
        String token = backend.store().issueToken(userId);
        ServiceManager.get(ILoginSuccess.class).execute(false, false, "refresh-" + userId, token, "openid-" + userId, userId);
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        ShadowLooper.idleMainLooper();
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

    /** The visible texts under view, in layout order. */
    public static List<String> texts(View view) {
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
            collect(rv.getChildAt(i), out);
        }
        return out;
    }

    public static View rowShowing(RecyclerView rv, String text) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(rv));
    }

    /** The first view of the type under view (a shown popup is in the activity's decor view). */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
