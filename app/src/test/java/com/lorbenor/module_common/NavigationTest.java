/*
 * Robolectric tests of navigation rules. A route under the "fake" host and JumpHelper.functionJump
 * send a signed-out user to LoginProxyActivity and a signed-in user to the target screen, and a
 * jump that names a newer Android version shows a dialog instead. Each step triggers navigation,
 * idles the main looper so queued work runs, then reads the intent that the launching activity's
 * shadow recorded.
 */
package com.lorbenor.module_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtador.bxmm.GuideActivity;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.webview.WebViewActivity;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.module_register_login.ui.login_phone.LoginProxyActivity;
import com.obtador.test.FreshApp;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private FragmentActivity activity;

    /**
     * Registers the "fake" host that the routes below use, then builds a plain FragmentActivity to
     * start screens from.
     */
    @Before
    public void setUp() {
        RouterCenter.getInstance().register("fake");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theLoginInterceptorSendsASignedOutUserToSignInAndLetsASignedInOneThrough() {
        Router.with(activity).hostAndPath("fake/login/needed").forward();
        // Idling runs whatever the navigation queued on the main looper before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each check reads only the
        // screen started by the step just before it.
        assertEquals(LoginProxyActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Same route after sign-in: the assertion expects GuideActivity, not the sign-in screen.
        SettingUtils.setLogin(true);
        Router.with(activity).hostAndPath("fake/login/needed").forward();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jumpHelperOpensTheScreenOfEachJumpType() {
        JumpHelper jumpHelper = new JumpHelper();
        // jump_type 1 carries course_id 5 under "data"; the test expects it to come out as the
        // "courseId" extra, 5.
        String course = "{\"jump_type\":1,\"android_version\":\"1.0.0\",\"data\":{\"course_id\":5}}";
        String questionBank = "{\"jump_type\":2,\"android_version\":\"1.0.0\"}";
        // Signed out, a course, a web and a question-bank jump ask for sign-in first.
        for (String json : new String[]{course, "{\"jump_type\":0}", questionBank}) {
            // The third argument is the page URL. Only the type-0 jump is expected to carry it on,
            // as the "url" extra of WebViewActivity.
            jumpHelper.functionJump(activity, json, "https://example.com/page");
            ShadowLooper.idleMainLooper();
            assertEquals(LoginProxyActivity.class.getName(),
                    Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        SettingUtils.setLogin(true);
        // The course and question-bank jumps pass a null URL and still reach their screens.
        jumpHelper.functionJump(activity, course, null);
        ShadowLooper.idleMainLooper();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("courseId", 0));
        jumpHelper.functionJump(activity, "{\"jump_type\":0}", "https://example.com/page");
        ShadowLooper.idleMainLooper();
        Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/page", web.getStringExtra("url"));
        jumpHelper.functionJump(activity, questionBank, null);
        ShadowLooper.idleMainLooper();
        assertEquals(DoQuestionCatalogActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJumpForANewerAppVersionShowsTheVersionTooLowDialog() {
        // Same course jump, but android_version is 9.0.0; the test expects the dialog text and no
        // started screen.
        new JumpHelper().functionJump(activity, "{\"jump_type\":1,\"android_version\":\"9.0.0\",\"data\":{\"course_id\":5}}", null);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("非常抱歉！"));
        // The null means no activity was started at all.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth-first, adding each TextView's text on its own line, so a contains
     * check finds dialog text at any depth under the decor view.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
