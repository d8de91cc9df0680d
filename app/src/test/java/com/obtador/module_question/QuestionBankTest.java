/*
 * Exercises the question bank end to end against StandInBackend. In setUp each test signs in with
 * a WeChat code; it then opens the catalog or the star and wrong lists through JumpHelper from a
 * bare FragmentActivity. Assertions cover what the screens show and what reached the backend
 * store, Room and KVUtils. Exams open through openExam, which keeps an ActivityController so tests
 * can pause the exam and so trigger its progress upload. The page, option and nextQuestion helpers
 * find the current ViewPager page and its option rows by tag; clickText and find tap views by
 * their shown text.
 */
package com.obtador.module_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.lorbenor.module_common.JumpHelper;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_question.data.callback.DoQuestionCallback;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.module_question.ui.do_question.DoQuestionActivity;
import com.obtador.module_question.ui.do_question.DoQuestionFragment;
import com.obtador.module_question.ui.do_question.QuestionAnswerPopup;
import com.obtador.module_question.ui.star_question.StarQuestionActivity;
import com.obtador.module_question.ui.star_question_new.StarQuestionActivity2;
import com.obtador.module_register_login.ui.login_new.LoginNewVM;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The question bank against the stand-in backend, opened the way the app opens it: a home column's
 * jump (JumpHelper) opens the catalog, a catalog row opens the exam, jump types 5/6 open the wrong
 * and star lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class QuestionBankTest {
    /** English (home_sub.json subject 2001): column 71 is chapter practice (jump type 2). */
    private static final int SUBJECT = 2001;
    /**
     * jump_data is itself a JSON string nested in the column, hence the doubled escapes; the
     * parsed ColumnBean serves as the icons list for the star and wrong lists.
     */
    private static final String CHAPTERS = "{\"id\":71,\"name\":\"真题训练\",\"img_url\":\"\",\"link\":\"\",\"jump_data\":\"{\\\"jump_type\\\":2,\\\"android_version\\\":\\\"1.0.0\\\"}\"}";

    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Static because startBackend starts it once for the class; setUp resets it before each test.
     */
    private static StandInBackend backend;
    /**
     * Every jump starts from this plain host activity.
     */
    private FragmentActivity from;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend.reset();
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Sign-in runs through the login view model with a WeChat code; the await holds setUp
        // until the login flag is set.
        new LoginNewVM().loginWithWXAuthCode("wx-code-question");
        Await.until("signed in", SettingUtils::isLogin);
    }

    private static String user() {
        // Maps the stored auth token back to the backend's user id, which keys progress and
        // question marks in the store.
        return backend.store().userForToken((String) KVUtils.get("key_auth_token", ""));
    }

    // --- the catalog -------------------------------------------------------------------------

    private DoQuestionCatalogActivity openCatalog(int columnId) {
        // The same jump a home column sends: type 2 with the given column id under subject 2001.
        new JumpHelper().functionJump(from, "{\"jump_type\":2,\"android_version\":\"1.0.0\"}", null,
                columnId, SUBJECT, "真题训练", null, null);
        return Started.open(from, DoQuestionCatalogActivity.class);
    }

    private static RecyclerView catalogList(DoQuestionCatalogActivity catalog, int rows) {
        RecyclerView list = catalog.binding.recyclerView;
        // Waits for an exact child count, so a list that is still loading or shows a different
        // number of rows keeps the test waiting.
        Await.until(rows + " catalog rows", () -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void theCatalogOpensFromItsJumpAndListsTheServersExams() {
        // Column 71 lists two exams.
        RecyclerView list = catalogList(openCatalog(71), 2);

        View open = Views.row(list, "词汇与语法");
        assertTrue(Views.texts(open).containsAll(List.of("0/3题", "未开始")));
        // A free exam shows an arrow where a locked one shows a lock; drawables are compared by
        // the resource they were created from.
        assertEquals(R.drawable.ic_arrow_right, resId(((ImageView) open.findViewById(R.id.image_lock)).getDrawable()));
        // An exam that is not free is locked.
        View locked = Views.row(list, "阅读理解");
        assertEquals(R.drawable.icon_lock, resId(((ImageView) locked.findViewById(R.id.image_lock)).getDrawable()));
        locked.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, Shadows.shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aColumnWithoutExamsSaysSoAndClosesTheCatalog() {
        // Column 99 has no exams, which brings up a dialog instead of a list.
        DoQuestionCatalogActivity catalog = openCatalog(99);
        Await.until("the no-exams dialog", () -> Views.texts(catalog.getWindow().getDecorView()).contains("您还没有购买该课程或者该题库未更新完毕"));
        clickText(catalog.getWindow().getDecorView(), "我知道了");
        // Dismissing that dialog must close the catalog.
        assertTrue(catalog.isFinishing());
    }

    // --- doing an exam -----------------------------------------------------------------------

    private ActivityController<DoQuestionActivity> openExam(String examName) {
        DoQuestionCatalogActivity catalog = openCatalog(71);
        Views.row(catalogList(catalog, 2), examName).performClick();
        // Started.await hands back the intent the catalog started. Building the activity from it
        // gives the test its own controller, which it uses later to pause and resume the exam.
        ActivityController<DoQuestionActivity> exam = Robolectric.buildActivity(DoQuestionActivity.class,
                Started.await(catalog, DoQuestionActivity.class)).setup();
        // The exam is ready once the current page shows an option tagged "A.".
        Await.until("the first question", () -> option(exam.get(), "A.") != null);
        return exam;
    }

    /** The current page's fragment. */
    private static DoQuestionFragment page(DoQuestionActivity exam) {
        ViewPager pager = exam.binding.viewPager;
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // The ViewPager keeps neighbouring pages alive, so several DoQuestionFragments may be
            // resumed at once. Only the one whose page model index equals the pager's current item
            // is the page on screen; null until that page exists.
            if (f instanceof DoQuestionFragment && f.getView() != null && f.isResumed()
                    && ((DoQuestionFragment) f).getViewPagerModel().index == pager.getCurrentItem()) {
                return (DoQuestionFragment) f;
            }
        }
        return null;
    }

    /** The option row of the current question whose key is key ("A."), or null before it shows. */
    private static View option(DoQuestionActivity exam, String key) {
        DoQuestionFragment page = page(exam);
        // Option rows are tagged with their key; a null result tells callers to keep waiting.
        return page == null ? null : page.requireView().findViewWithTag(key);
    }

    private static void nextQuestion(DoQuestionActivity exam, String firstKey) {
        // Pager items are 0-based: from item 0, next is 1 and the wait is labelled "question 2".
        int next = exam.binding.viewPager.getCurrentItem() + 1;
        exam.binding.imageQuestionNext.performClick();
        // Both conditions are needed: the index changing alone does not mean the new question's
        // options are showing yet.
        Await.until("question " + (next + 1), () -> exam.binding.viewPager.getCurrentItem() == next && option(exam, firstKey) != null);
    }

    @Test
    public void answeringShowsRightOrWrongAndTheProgressIsKept() {
        ActivityController<DoQuestionActivity> controller = openExam("词汇与语法");
        DoQuestionActivity exam = controller.get();
        // The counter reads question 1 of 3 on opening.
        assertEquals("1", exam.binding.progressCurrent.getText().toString());
        assertEquals("/3", exam.binding.progressSize.getText().toString());

        // Question 1 (answer B): A is wrong. A shows wrong, B shows as the right one, the solution opens.
        option(exam, "A.").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.shape_option_wrong, backgroundOf(option(exam, "A.")));
        assertEquals(R.drawable.shape_option_right, backgroundOf(option(exam, "B.")));
        assertTrue(Views.texts(page(exam).requireView()).contains("正确答案   B"));
        // The wrong answer goes to the server's wrong book and to Room.
        Await.until("the wrong question on the server", () -> backend.store().questionMarks(false, user()).size() == 1);
        assertEquals(5101001, backend.store().questionMarks(false, user()).get(0).get("question_id").getAsInt());
        // Room's wrong-question store for the subject gains it as well.
        Await.until("the wrong question in Room", () -> App.getRoom().examQuestionStarDao().queryWrongAll(SUBJECT).size() == 1);

        // Question 2 (answer B): B is right.
        nextQuestion(exam, "A.");
        option(exam, "B.").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.shape_option_right, backgroundOf(option(exam, "B.")));
        // The chosen right option carries the flag icon.
        assertEquals(View.VISIBLE, option(exam, "B.").findViewById(R.id.iv_flag).getVisibility());
        // Unchosen options stay in the normal style when the chosen answer is right.
        assertEquals(R.drawable.shape_option_normal, backgroundOf(option(exam, "A.")));

        // Leaving the exam uploads the progress: question 1 wrong, question 2 right.
        controller.pause();
        // Pausing triggers the upload; the wait ends once the stored progress string is non-empty.
        Await.until("the progress on the server", () -> !backend.store().examProgress(user(), 5101).get("progress").getAsString().isEmpty());
        // Pairs as progressOnServer builds them: w for the wrong first answer, r for the right
        // second one.
        assertEquals(List.of("5101001_0=w", "5101002_0=r"), progressOnServer(5101));
        // The catalog row gets the answered count back when the exam closes.
        exam.finish();
        // doIndex is 2 because two questions were answered before the exam closed.
        assertEquals(2, ((DoQuestionCallback)
                Shadows.shadowOf(exam).getResultIntent().getExtras().getSerializable("result")).doIndex);
    }

    @Test
    public void aMultipleChoiceQuestionIsJudgedWhenSubmitted() {
        ActivityController<DoQuestionActivity> controller = openExam("词汇与语法");
        DoQuestionActivity exam = controller.get();
        // Two moves reach question 3, at pager item 2.
        nextQuestion(exam, "A.");
        nextQuestion(exam, "A.");
        // Question 3 (answer A,C, a part that scores partly right answers): A alone is only
        // selected until submitted, then it is half right: A right, C shown as the missed one.
        option(exam, "A.").performClick();
        ShadowLooper.idleMainLooper();
        // Before submission, a tap on a multiple-choice option only marks it selected, without
        // judging it.
        assertEquals(R.drawable.shape_option_select, backgroundOf(option(exam, "A.")));
        // The page's submit button judges the selection.
        page(exam).requireView().findViewById(R.id.button_option).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.shape_option_right, backgroundOf(option(exam, "A.")));
        assertEquals(View.VISIBLE, option(exam, "A.").findViewById(R.id.iv_flag).getVisibility());
        // C shows the right style but no flag, which marks it as the missed correct option, while
        // the chosen A carries the flag.
        assertEquals(R.drawable.shape_option_right, backgroundOf(option(exam, "C.")));
        assertEquals(View.GONE, option(exam, "C.").findViewById(R.id.iv_flag).getVisibility());

        controller.pause();
        Await.until("the progress on the server", () -> !backend.store().examProgress(user(), 5101).get("progress").getAsString().isEmpty());
        // n for the two untouched questions, h for the half-right third.
        assertEquals(List.of("5101001_0=n", "5101002_0=n", "5101003_0=h"), progressOnServer(5101));
        // A half-right answer adds no wrong mark on the server.
        assertTrue(backend.store().questionMarks(false, user()).isEmpty());
    }

    /**
     * Turns the stored progress array into "id=t" strings in array order, e.g.
     * {"id":"5101001_0","t":"w"} becomes "5101001_0=w", so tests compare a plain list.
     */
    private static List<String> progressOnServer(int examId) {
        List<String> answers = new ArrayList<>();
        JsonParser.parseString(backend.store().examProgress(user(), examId).get("progress").getAsString()).getAsJsonArray()
                .forEach(e -> answers.add(e.getAsJsonObject().get("id").getAsString() + "=" + e.getAsJsonObject().get("t").getAsString()));
        return answers;
    }

    @Test
    public void clearingTheRecordEmptiesTheKeptProgressAndCountsTheClear() {
        ActivityController<DoQuestionActivity> controller = openExam("词汇与语法");
        DoQuestionActivity exam = controller.get();
        option(exam, "A.").performClick();
        ShadowLooper.idleMainLooper();
        controller.pause();
        Await.until("the progress on the server", () -> !backend.store().examProgress(user(), 5101).get("progress").getAsString().isEmpty());
        // After the pause, the progress is also cached locally under progressCacheKey, and the
        // first question's entry must be there.
        assertTrue(((String) KVUtils.get(exam.progressCacheKey, "")).contains("5101001_0"));
        // Resumed so the clear flow below runs on a resumed exam.
        controller.resume();

        // The calculator image opens QuestionAnswerPopup, and its delete row starts the clear.
        exam.binding.imageCalculator.performClick();
        ShadowLooper.idleMainLooper();
        Views.find(exam.getWindow().getDecorView(), QuestionAnswerPopup.class).findViewById(R.id.layout_delete).performClick();
        ShadowLooper.idleMainLooper();
        clickText(exam.getWindow().getDecorView(), "立即清除");
        // Clearing empties the progress held on the server.
        Await.until("the clear on the server", () -> backend.store().examProgress(user(), 5101).get("progress").getAsString().isEmpty());
        // progressRefCacheKey counts clears: 0 by default, 1 after this one.
        Await.until("the clear counted", () -> Integer.valueOf(1).equals(KVUtils.get(exam.progressRefCacheKey, 0)));
        // The local progress cache is emptied too.
        assertEquals("", KVUtils.get(exam.progressCacheKey, ""));
    }

    @Test
    public void reopeningAnExamOffersTheLastAnsweredQuestion() {
        // Two answers stored beforehand: question 1 right with B, question 2 wrong with A.
        backend.store().saveExamProgress(user(), 5101,
                "[{\"id\":\"5101001_0\",\"t\":\"r\",\"r\":\"B\"},{\"id\":\"5101002_0\",\"t\":\"w\",\"w\":\"A\"}]");
        DoQuestionActivity exam = openExam("词汇与语法").get();
        // The server's answers are shown as given.
        assertEquals(R.drawable.shape_option_right, backgroundOf(option(exam, "B.")));
        // The offer names question 2, the last one answered.
        Await.until("the jump offer", () -> Views.texts(exam.getWindow().getDecorView()).contains("跳转到上次的做题记录，第2题？"));
        clickText(exam.getWindow().getDecorView(), "确认");
        // Confirming moves the pager to item 1, which is question 2.
        assertEquals(1, exam.binding.viewPager.getCurrentItem());
    }

    // --- star and wrong lists ----------------------------------------------------------------

    private StarQuestionActivity2 openStarOrWrongList(int jumpType) {
        // The icons list carries the single chapter column parsed from CHAPTERS.
        List<ColumnBean> icons = new ArrayList<>(List.of(App.getGson().fromJson(CHAPTERS, ColumnBean.class)));
        // Column id 0 and a null name: the jump type alone selects the list, 6 for stars and 5 for
        // wrong answers as these tests use them.
        new JumpHelper().functionJump(from, "{\"jump_type\":" + jumpType + ",\"android_version\":\"1.0.0\"}", null,
                0, SUBJECT, null, icons, null);
        return Started.open(from, StarQuestionActivity2.class);
    }

    private static void awaitRow(StarQuestionActivity2 list, String count) {
        // Searches the whole window's text, since the count may sit in any view.
        Await.until("a list row with " + count, () -> Views.texts(list.getWindow().getDecorView()).contains(count));
    }

    @Test
    public void aStarredQuestionAppearsInTheStarList() {
        DoQuestionActivity exam = openExam("词汇与语法").get();
        exam.binding.ivQuestionStar.performClick();
        // Starring adds a star mark, which questionMarks(true, …) lists.
        Await.until("starred on the server", () -> backend.store().questionMarks(true, user()).size() == 1);
        // Polled because the icon switches to the pressed drawable asynchronously.
        Await.until("the starred icon", () -> resId(exam.binding.ivQuestionStar.getDrawable()) == R.drawable.train_col_press);
        // Room's star store for the subject gains the question too.
        assertEquals(1, App.getRoom().examQuestionStarDao().queryStarAll(SUBJECT).size());

        StarQuestionActivity2 stars = openStarOrWrongList(6);
        awaitRow(stars, "共收藏1题");
        assertTrue(Views.texts(stars.getWindow().getDecorView()).contains("收藏"));
        assertTrue(Views.texts(stars.getWindow().getDecorView()).contains("真题训练"));

        // Unstarred elsewhere: a refresh's empty answer clears the stored star too.
        backend.store().removeQuestionMark(true, user(), backend.store().questionMarks(true, user()).get(0));
        // The refresh now gets no stars from the server, so the copy in Room must be dropped as
        // well.
        stars.refresh();
        Await.until("the stored star cleared", () -> App.getRoom().examQuestionStarDao().queryStarAll(SUBJECT).isEmpty());
    }

    @Test
    public void aWrongAnswerAppearsInTheWrongListAndOpensThere() {
        DoQuestionActivity exam = openExam("词汇与语法").get();
        // C is a wrong answer to question 1, whose answer is B.
        option(exam, "C.").performClick();
        Await.until("wrong on the server", () -> backend.store().questionMarks(false, user()).size() == 1);

        StarQuestionActivity2 wrongs = openStarOrWrongList(5);
        awaitRow(wrongs, "共错1题");

        // Its column lists the exam with its one wrong question, which opens by id.
        clickText(wrongs.getWindow().getDecorView(), "真题训练");
        // Opened from the wrong list, the catalog must show one row: the exam holding the wrong
        // answer, with its count.
        DoQuestionCatalogActivity catalog = Started.open(wrongs, DoQuestionCatalogActivity.class);
        View row = Views.row(catalogList(catalog, 1), "词汇与语法");
        assertTrue(Views.texts(row).contains("错1题"));
        row.performClick();
        DoQuestionActivity again = Started.open(catalog, DoQuestionActivity.class);
        Await.until("the wrong question", () -> option(again, "A.") != null);
        // Opened from the wrong list, the exam is titled 错题本 and holds only the one wrong
        // question.
        assertEquals("错题本", again.binding.title.getText().toString());
        assertEquals("/1", again.binding.progressSize.getText().toString());
        // The page's texts are joined so the question line can be matched as a substring.
        assertTrue(String.join("\n", Views.texts(page(again).requireView())).contains("1. She ___ to school every day."));
    }

    @Test
    public void theOlderWrongBookRouteCountsWrongQuestionsByCatalogKind() {
        // A wrong mark built by hand for question 5101002 under column 71; its time is in whole
        // seconds since the epoch, cast to int.
        JsonObject mark = new JsonObject();
        mark.addProperty("subject_id", SUBJECT);
        mark.addProperty("exam_id", 5101);
        mark.addProperty("exam_type", 1);
        mark.addProperty("column_id", 71);
        mark.addProperty("question_id", 5101002);
        mark.addProperty("time", (int) (System.currentTimeMillis() / 1000));
        backend.store().addQuestionMark(false, user(), mark);

        // The older StarQuestionActivity is reached by its route, with "from" set to 3, the
        // subject and the same icons list.
        Router.with(from).hostAndPath("question/star/question/activity")
                .putInt("from", 3)
                .putInt("subjectId", SUBJECT)
                .putParcelableArrayList("icons", new ArrayList<>(List.of(App.getGson().fromJson(CHAPTERS, ColumnBean.class))))
                .forward();
        StarQuestionActivity old = Started.open(from, StarQuestionActivity.class);
        // The single wrong mark under column 71 must appear as "共错1题" on the chapter row.
        Await.until("the chapter row with its wrong question", () -> Views.texts(old.getWindow().getDecorView()).contains("共错1题"));
        assertTrue(Views.texts(old.getWindow().getDecorView()).containsAll(List.of("错题本", "真题训练")));
    }

    // --- helpers -----------------------------------------------------------------------------

    private static int resId(Drawable drawable) {
        // Robolectric's shadow records the resource id a drawable was created from, so drawables
        // are compared by that id.
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    private static int backgroundOf(View view) {
        return resId(view.getBackground());
    }

    /** Clicks the clickable view that holds the text (the text view itself or a parent). */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs to the nearest clickable ancestor; if none is clickable, it stops at the topmost
        // View and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Drained so whatever the click queues runs before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // Matches the full text exactly; isShown skips views that are hidden themselves or sit
        // inside a hidden parent.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first over the children in order, returning the first match found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
