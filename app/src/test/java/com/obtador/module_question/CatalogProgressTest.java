/*
 * Checks that the question catalog takes its answered counts from the server. Progress for exam
 * 5101 is written straight into the backend store. The catalog is then opened through JumpHelper,
 * as a home column would open it, and the exam's row must show two of three questions done.
 */
package com.obtador.module_question;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbenor.module_common.JumpHelper;
import com.obtador.backend.StandInBackend;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A question catalog opened (again) shows the progress the server holds for its exams. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CatalogProgressTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        StandInBackend.startForTests().reset();
    }

    @Test
    public void theCatalogShowsTheServersProgress() {
        StandInBackend backend = StandInBackend.startForTests();
        SignIn.bySms(backend, "13800000001");
        // Answered earlier (on this or another device): question 1 wrong, question 2 right.
        backend.store().saveExamProgress("u1", 5101, "[{\"id\":\"5101001_0\",\"t\":\"w\"},{\"id\":\"5101002_0\",\"t\":\"r\"}]");

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Jump type 2 with column 71 and subject 2001 is the jump this test expects to open
        // DoQuestionCatalogActivity.
        new JumpHelper().functionJump(from, "{\"jump_type\":2,\"android_version\":\"1.0.0\"}", null, 71, 2001, "真题训练", null, null);
        DoQuestionCatalogActivity catalog = Started.open(from, DoQuestionCatalogActivity.class);
        RecyclerView list = catalog.binding.recyclerView;
        // Two saved entries against the exam's three questions give "2/3题"; the wrong answer and
        // the right one both count as answered.
        Await.until("the exam's progress", () -> Views.texts(list).contains("2/3题"));
        // The count must sit on the exam's own row, not just anywhere in the list.
        assertTrue(Views.texts(Views.row(list, "词汇与语法")).contains("2/3题"));
    }
}
