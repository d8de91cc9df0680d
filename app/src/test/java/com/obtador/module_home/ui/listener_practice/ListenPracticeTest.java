/*
 * Checks the listening practice list that a jump of type 7 opens, and the detail page that one of
 * its articles opens. Robolectric's MediaPlayer shadow is given a media-info provider that records
 * each data source in played, which lets a test check which audio URL the detail handed to the
 * player. shownList finds the list of the EnglishListFragment that is currently resumed. The list
 * test switches tabs through the ViewPager. The detail test follows a row click into
 * NewListenerDetailActivity, checks its title, WebView HTML, audio and comments, then posts a
 * comment that must reach both the store and the list.
 */
package com.obtador.module_home.ui.listener_practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.JumpHelper;
import com.obtador.backend.StandInBackend;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.new_listen_detail.NewListenerDetailActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The listening practice list as a jump of type 7 opens it (signed in), and the listening detail
 * an article of it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ListenPracticeTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;
    /** What the player was handed to play. */
    private final List<DataSource> played = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @Before
    public void resetBackend() {
        backend.reset();
        // Any audio, as the player would find it: one minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    private ListenPracticeActivity openList() {
        SignIn.bySms(backend, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new JumpHelper().functionJump(host, "{\"jump_type\":7,\"android_version\":\"1.0.0\"}", null);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ListenPracticeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ListenPracticeActivity.class, next).setup().get();
    }

    /** The list of the tab now shown. */
    private static RecyclerView shownList(ListenPracticeActivity screen) {
        // Holds the last matching list found, or null when none matches.
        RecyclerView[] shown = new RecyclerView[1];
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // isResumed separates the current tab's fragment from other EnglishListFragments that
            // may also have views. The result stays null until one is resumed with a view.
            if (f instanceof EnglishListFragment && f.isResumed() && f.getView() != null) {
                shown[0] = f.requireView().findViewById(R.id.rv);
            }
        }
        return shown[0];
    }

    @Test
    public void theListShowsTheArticlesOfEachTab() {
        ListenPracticeActivity screen = openList();
        // The null check comes first because shownList returns null until a tab fragment is
        // resumed. The size must be exactly 2 before the contents and their order are compared.
        Await.until("the past papers", () -> shownList(screen) != null && Views.texts(shownList(screen)).size() == 2);
        assertEquals(List.of("2023年12月四级听力 第一套", "2023年6月四级听力 第一套"), Views.texts(shownList(screen)));

        // Special training groups its articles under three headings, collapsed.
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewpage).setCurrentItem(1);
        Await.until("the special training", () -> shownList(screen) != null && Views.texts(shownList(screen)).size() == 3);
        assertEquals(List.of("News Report 新闻", "Conversation 长对话", "Passage 文章"), Views.texts(shownList(screen)));
        // Clicking a heading must expand it to show its articles, such as News Report 专项 1.
        Views.row(shownList(screen), "News Report 新闻").performClick();
        Await.until("the news articles", () -> Views.texts(shownList(screen)).contains("News Report 专项 1"));
    }

    @Test
    public void anArticleOpensItsDetailWhichShowsTheTextAndSendsAComment() {
        ListenPracticeActivity list = openList();
        Await.until("the past papers", () -> shownList(list) != null && Views.texts(shownList(list)).size() == 2);
        // The row click must start the detail with the article id 601 in the "id" extra. The
        // default of 0 would fail the check.
        Views.row(shownList(list), "2023年12月四级听力 第一套").performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewListenerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(601, next.getIntExtra("id", 0));

        NewListenerDetailActivity detail = Robolectric.buildActivity(NewListenerDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        TextView title = detail.findViewById(R.id.tv_title);
        // getLastLoadDataWithBaseURL stays null until the page calls loadDataWithBaseURL, so this
        // waits for both the title and the HTML.
        Await.until("the article", () -> "2023年12月四级听力 第一套".contentEquals(title.getText())
                && shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("A new library opened downtown this week."));
        // The expected URL is built from the backend's baseUrl plus the article id path.
        // DataSource.toDataSource gives a value that compares equal to what the player was handed,
        // and the wait allows for the audio being set only after the detail has loaded.
        String audio = backend.baseUrl() + "/static/listen/601.mp3";
        Await.until("the audio handed to the player", () -> played.contains(DataSource.toDataSource(audio)));
        RecyclerView comments = detail.findViewById(R.id.list_comment);
        // The comments already held by the backend appear in list_comment.
        Await.until("the comments", () -> Views.texts(comments).contains("library 那题选错了"));
        assertTrue(Views.texts(root).contains("86%做了该听力的人还在学"));

        EditText input = detail.findViewById(R.id.et_comment);
        input.setText("第三题没听清");
        // Sending must store exactly one comment for u1 on article 601. It must also show up in
        // the list and clear the input field.
        detail.findViewById(R.id.tv_send_comment).performClick();
        Await.until("the comment on the server", () -> backend.store().listenComments("u1", 601).size() == 1);
        assertEquals("第三题没听清", backend.store().listenComments("u1", 601).get(0).get("comment").getAsString());
        Await.until("the sent comment in the list", () -> Views.texts(comments).contains("第三题没听清"));
        assertEquals("", input.getText().toString());
    }
}
