/*
 * Signs in a phone user, opens exam 5101 in exam mode through the router, answers two of its three
 * questions by tapping options on the pages of the question pager, and hands the exam in. The
 * report activity is built by hand from the intent the exam started. Its recycler view must show
 * the section title and the right and wrong counts, and each card's background must mark it wrong,
 * right or unanswered. Tapping the first card finishes the report, and passing its result back to
 * the exam brings the pager to the first page.
 */
package com.obtador.module_question.ui.question_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.module_question.R;
import com.obtador.module_question.ui.do_question.DoQuestionActivity;
import com.obtador.module_question.ui.do_question.DoQuestionFragment;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** An exam done in exam mode and handed in: the report lists the answer cards, a card opens its question. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ExamReportTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /** The option of the question on page `index`, once that page shows. */
    private static View option(DoQuestionActivity exam, int index, String key) {
        // A one-element array lets the lambda below store the view it finds, since a lambda can
        // only capture effectively final locals.
        View[] found = new View[1];
        // Polls until a page matches. A fragment counts only when both the pager's current item
        // and the fragment's own model index equal index, so a neighbouring page whose view also
        // exists is not taken.
        Await.until("question " + (index + 1), () -> {
            for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
                if (f instanceof DoQuestionFragment && f.getView() != null && exam.binding.viewPager.getCurrentItem() == index
                        && ((DoQuestionFragment) f).getViewPagerModel().index == index) {
                    // Options are found by their view tag, such as "A." for the first option.
                    found[0] = f.requireView().findViewWithTag(key);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int background(View card) {
        // The drawable resource id the card's background was created from, as Robolectric's
        // drawable shadow records it, so the assertions can compare it with the right, wrong and
        // plain answer shapes.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aSubmittedExamOpensAReportOfItsAnsweredCards() {
        // The backend is reset before the sign-in, so this test runs against its starting state.
        StandInBackend backend = StandInBackend.startForTests();
        backend.reset();
        SignIn.bySms(backend, "13800000001");
        // A bare host activity that only serves as the router's starting context.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Exam 5101 (英语 词汇与语法: answers B, B, A+C) in exam mode.
        Router.with(from).hostAndPath("question/do/question/activity")
                .putInt("columnId", 71).putInt("subjectId", 2001).putInt("examId", 5101).putInt("examType", 2)
                .putString("title", "词汇与语法").forward();
        DoQuestionActivity exam = Started.open(from, DoQuestionActivity.class);
        // Question 1 gets A although its key is B, so its card must be the wrong one.
        option(exam, 0, "A.").performClick();
        exam.binding.imageQuestionNext.performClick();
        option(exam, 1, "B.").performClick();
        exam.binding.imageQuestionNext.performClick();
        // Only waits for the third page to show and taps nothing, so question 3 stays unanswered
        // and its card keeps the plain background.
        option(exam, 2, "A.");

        exam.binding.layoutQuestionSubmit.performClick();
        // The report is not launched by itself: the intent the exam started is taken and the
        // report activity is built from it.
        Intent report = Started.await(exam, DoQuestionAnswerActivity.class);
        DoQuestionAnswerActivity screen = Robolectric.buildActivity(DoQuestionAnswerActivity.class, report).setup().get();
        RecyclerView cards = screen.binding.recyclerView;
        // Runs the main looper's pending tasks so the list's rows exist before they are read.
        ShadowLooper.idleMainLooper();
        // One right and one wrong: question 2 is right, question 1 is wrong, and the unanswered
        // question 3 counts in neither.
        assertTrue(Views.texts(cards).containsAll(List.of("单项选择", "答对  1", "答错  1")));
        assertEquals(R.drawable.shape_bg_do_question_answer_wrong, background(Views.row(cards, "1").findViewById(R.id.text)));
        assertEquals(R.drawable.shape_bg_do_question_answer_right, background(Views.row(cards, "2").findViewById(R.id.text)));
        assertEquals(R.drawable.shape_bg_do_question_answer, background(Views.row(cards, "3").findViewById(R.id.text)));

        // The first card opens the first question.
        Views.row(cards, "1").performClick();
        // A card tap closes the report with a result instead of opening another screen.
        assertTrue(screen.isFinishing());
        // The report's result intent is handed to the exam by hand, together with the intent that
        // started the report, so the exam receives it as that request's result.
        shadowOf(exam).receiveResult(report, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Page 0 holds question 1, the card that was tapped.
        assertEquals(0, exam.binding.viewPager.getCurrentItem());
    }
}
