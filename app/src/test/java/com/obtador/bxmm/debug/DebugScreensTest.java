/*
 * Starts the debug screens and AboutActivity directly and checks what they do: a button that
 * starts another screen, a toast, and visible title text. Buttons are found by label through
 * press, started screens are checked with Started, and text is read with Views.texts. The backend
 * is reset before each test.
 */
package com.obtador.bxmm.debug;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obtador.backend.StandInBackend;
import com.obtador.module_course.ui.course_comment.CourseCommentActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The debug screens, started by explicit intent (nothing in the app opens them). */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Before
    public void setUp() {
        StandInBackend.startForTests().reset();
    }

    /**
     * Clicks the first view whose text contains the label, ignoring case, as FIND_VIEWS_WITH_TEXT
     * matches. A label with no match throws from get(0), and where several views match, the first
     * found in the tree wins.
     */
    private static void press(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void aRouteButtonOpensItsScreenAndTheScrollButtonTheSecondDebugScreen() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        press(debug, "课程评价");
        // The route button starts CourseCommentActivity, which Started.await watches for on the
        // debug screen.
        Started.await(debug, CourseCommentActivity.class);

        press(debug, "滚动页");
        // Started.open returns the started DebugActivity2, so its texts can be read.
        DebugActivity2 second = Started.open(debug, DebugActivity2.class);
        assertTrue(Views.texts(second.getWindow().getDecorView()).contains("滚动测试"));
    }

    @Test
    public void playingWithoutARecordingSaysThePathIsEmpty() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        press(debug, "播放录音");
        // With no recording made, playing only answers with a toast, and the test waits for its
        // text.
        Await.until("the empty-path toast", () -> "录音路径为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAboutScreenOpensWithItsTitle() {
        // Built from an explicit intent naming AboutActivity, as a screen inside the app would
        // start it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertTrue(Views.texts(about.getWindow().getDecorView()).contains("关于我们"));
    }
}
