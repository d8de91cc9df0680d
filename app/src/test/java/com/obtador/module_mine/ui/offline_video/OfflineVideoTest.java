/*
 * Drives course lessons through the download path under Robolectric. A signed-in user with course
 * 101 marked paid taps download on catalog rows. The mine tab's offline library, its downloading
 * list and its per-course list are then checked against Room and the file system. Each test starts
 * from a reset StandInBackend, and downloadScreen is the shared route to the catalog with its
 * first chapter expanded. The second test makes the video file path unreachable before
 * downloading, then checks the failure toast and the row's label.
 */
package com.obtador.module_mine.ui.offline_video;

import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.test.Views.row;
import static com.obtador.test.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.Permission;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.App;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.download_course2.DownloadCourseActivity2;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.downloaded_video.DownloadedVideoActivity;
import com.obtador.module_mine.ui.downloading_video.DownloadingVideoActivity;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.player.view.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Lessons downloaded from a course's download screen (课程下载), then mine → 离线缓存 / 正在缓存 / 已缓存. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OfflineVideoTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Handed out again by setUp for each test; tests use it to change server-side state such as
     * paid courses and reachable paths.
     */
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
        SignIn.bySms(backend, "13800000001");
        // Marks course 101 as paid for u1, the store's id that these tests use for the user signed
        // in just above, so the download screen serves its lessons.
        backend.store().markCoursePaid("u1", 101);
        // Granted up front so no permission request stands between the download taps and the
        // downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
    }

    @Test
    public void twoLessonsDownloadIntoTheOfflineLibraryAndLeaveItWithTheirCourse() {
        RecyclerView catalog = downloadScreen().findViewById(com.obtador.module_course.R.id.rv_video);
        row(catalog, "听力：长对话").findViewById(com.obtador.module_course.R.id.iv_download).performClick();
        row(catalog, "听力：短文理解").findViewById(com.obtador.module_course.R.id.iv_download).performClick();

        MineTab tab = MineTab.open();
        tab.text(R.id.btn_video_download).performClick();
        OfflineVideoActivity library = Started.open(tab.activity, OfflineVideoActivity.class);
        RecyclerView offline = library.findViewById(R.id.video_list);
        // Two lessons were tapped, so the downloading block reads "2个视频" once both have reached
        // the library.
        Await.until("the downloading block", () -> rows(offline).contains("2个视频"));
        row(offline, "2个视频").findViewById(R.id.item_main).performClick();
        RecyclerView downloading = Started.open(library, DownloadingVideoActivity.class).findViewById(R.id.cache_list);
        // Passes only while some row's bar is strictly between 0 and 100, so a partly downloaded
        // state must actually be seen, not just the start or the end.
        Await.until("a lesson part downloaded", () -> {
            rows(downloading);
            for (int i = 0; i < downloading.getChildCount(); i++) {
                ProgressBar bar = downloading.getChildAt(i).findViewById(R.id.pb_progress);
                if (bar != null && bar.getProgress() > 0 && bar.getProgress() < 100) {
                    return true;
                }
            }
            return false;
        });
        // Awaited in turn: Room must hold one finished lesson for course 101 before it holds both.
        Await.until("one lesson downloaded", () -> App.getRoom().videoDao().queryDownloadedVideos(101).size() == 1);
        Await.until("both lessons downloaded", () -> App.getRoom().videoDao().queryDownloadedVideos(101).size() == 2);
        // Finished lessons must leave the downloading list.
        Await.until("正在缓存 emptied", () -> !rows(downloading).contains("听力：长对话") && !rows(downloading).contains("听力：短文理解"));

        // The offline list that showed the downloading block now lists the course by name, with
        // its count of two videos.
        Await.until("the course under 已缓存", () -> rows(offline).contains("英语四级全程班") && rows(offline).contains("2个视频"));
        row(offline, "英语四级全程班").findViewById(R.id.item_main).performClick();
        DownloadedVideoActivity course = Started.open(library, DownloadedVideoActivity.class);
        RecyclerView lessons = course.findViewById(R.id.video_list);
        Await.until("the course's lessons", () -> rows(lessons).containsAll(List.of("听力：长对话", "听力：短文理解")));
        // With the video path unreachable from here on, a successful playback can only come from
        // the downloaded file.
        backend.setUnreachable("/vod/file", true);
        row(lessons, "听力：长对话").performClick();
        VideoView video = course.findViewById(R.id.video);
        // The player reports this duration only after it has opened the saved file.
        Await.until("the lesson played from its file", () -> video.getDuration() == 1_500_000);

        // Captured before deleting, because the Room rows and their savePath values are gone
        // afterwards but are needed to check the files.
        List<Video> rows = App.getRoom().videoDao().queryDownloadedVideos(101);
        row(offline, "英语四级全程班").findViewById(R.id.ll_delete).performClick();
        // Drains the main looper so the confirmation dialog is attached before it is searched for.
        ShadowLooper.idleMainLooper();
        Views.find(library.getWindow().getDecorView(), TwoButtonDialog.class).findViewById(com.obtador.lib_common.R.id.btn_confirm).performClick();
        // Drained again so the work queued by the confirm click runs before Room and the disk are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, App.getRoom().videoDao().queryDownloadedVideos(101).size());
        for (Video row : rows) {
            // Each lesson's file must be gone from disk, not just its Room row; the assertion
            // message names any path that survived.
            assertFalse(row.savePath, new File(row.savePath).exists());
        }
        Await.until("the library empty", () -> !rows(offline).contains("英语四级全程班"));
    }

    @Test
    public void aDownloadTheVodHostDoesNotAnswerFails() {
        // Set before the tap, so the very first request for the lesson's file goes unanswered.
        backend.setUnreachable("/vod/file", true);
        RecyclerView catalog = downloadScreen().findViewById(com.obtador.module_course.R.id.rv_video);
        row(catalog, "课程导学").findViewById(com.obtador.module_course.R.id.iv_download).performClick();
        Await.until("the failure", () -> "视频下载错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The row's own text must switch to "下载失败"; on failure the message prints every row of the
        // catalog.
        assertTrue(rows(catalog).toString(), Views.texts(row(catalog, "课程导学")).contains("下载失败"));
    }

    /** 课程下载 of the paid course 101, from its detail, with its first chapter open. */
    private DownloadCourseActivity2 downloadScreen() {
        // A bare FragmentActivity serves as the starting point that openCourse launches the course
        // detail from.
        CourseDetailActivity detail = openCourse(Robolectric.buildActivity(FragmentActivity.class).setup().get(), 101);
        detail.findViewById(com.obtador.module_course.R.id.ll_download).performClick();
        DownloadCourseActivity2 screen = Started.open(detail, DownloadCourseActivity2.class);
        RecyclerView catalog = screen.findViewById(com.obtador.module_course.R.id.rv_video);
        // The catalog fills asynchronously, so the chapter header is awaited before any row is
        // looked up.
        Await.until("the lessons", () -> rows(catalog).contains("第一章 听力"));
        // Tapping the chapter header expands it so its lesson rows, with their download icons,
        // exist in the list; idling the looper lets the expansion apply before the caller searches
        // them.
        row(catalog, "第一章 听力").findViewById(com.obtador.module_course.R.id.cl1).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

}
