package com.obtador.module_course.ui.course_details;

import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.test.Views.row;
import static com.obtador.test.Views.rows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.backend.StandInBackend;
import com.obtador.module_course.R;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.player.view.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import okhttp3.Dispatcher;

/** A lesson of a paid course played from the course detail's catalog, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LessonPlayTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void eachLessonStartsAtItsOwnServerPositionAndTheServerGetsItsEnd() {
        SignIn.bySms(backend, "13800000001");
        backend.store().markCoursePaid("u1", 101);
        backend.store().putVideoProgress("u1", 101, 1012, 600);
        backend.store().putVideoProgress("u1", 101, 1014, 1000);
        backend.store().putVideoProgress("u1", 101, 1013, 1375); // 5 s before its end (1380 s)
        CourseDetailActivity detail = openCourse(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 101);
        // The catalog is opened once the page's answers are in, as a user who waits for the page.
        Dispatcher network = OkGo.getInstance().getOkHttpClient().dispatcher();
        Await.until("the page's answers", () -> network.runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.course_catalog).performClick();
        RecyclerView catalog = detail.findViewById(R.id.rv_catalog);
        Await.until("the catalog", () -> rows(catalog).contains("第一章 听力"));
        row(catalog, "第一章 听力").findViewById(R.id.cl1).performClick();
        Await.until("the server's position", () -> rows(catalog).contains("上次看到10:00"));
        row(catalog, "听力：长对话").findViewById(R.id.cl2).performClick();

        VideoView video = detail.findViewById(R.id.video);
        Await.until("prepared", () -> video.getDuration() == 1_500_000);
        Await.until("resumed at 600 s", () -> standsAt(video, 600_000));
        // The progress timer (5 s, wall clock) ticks once, so the end isn't on a 120 s upload mark.
        VideoProgressHandler progress = new ViewModelProvider(detail).get(CourseDetailVM.class).progressHandler;
        Await.until("a tick of the progress timer", () -> progress.getCurrentPlayTimeTotal() >= 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(900));
        Await.until("the end on the server", () -> Integer.valueOf(1500).equals(backend.store().videoProgress("u1", 101).get(1012)));

        row(catalog, "第二章 阅读").findViewById(R.id.cl1).performClick();
        row(catalog, "第一节 仔细阅读").findViewById(R.id.cl1).performClick();
        rows(catalog);
        ShadowLooper.idleMainLooper(); // the expand animations move the clock: they end before the lesson starts
        row(catalog, "阅读：仔细阅读").performClick();
        Await.until("the second lesson", () -> video.getDuration() == 1_620_000);
        assertTrue("at its own 1000 s", standsAt(video, 1_000_000));
        row(catalog, "听力：短文理解").findViewById(R.id.cl2).performClick();
        Await.until("the third lesson", () -> video.getDuration() == 1_380_000);
        assertTrue("at its start", standsAt(video, 0));
    }

    /** The player's position runs with the looper clock, which each frame moves: within a second of p. */
    private static boolean standsAt(VideoView video, int p) {
        return p <= video.getPlayProgress() && video.getPlayProgress() < p + 1_000;
    }
}
