package com.obtador.lib_common.room;

import static org.junit.Assert.assertEquals;

import com.obtador.lib_common.App;
import com.obtador.lib_common.room.entity.Exam;
import com.obtador.lib_common.room.entity.ExamPart;
import com.obtador.lib_common.room.entity.ExamQuestion;
import com.obtador.test.FreshApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The DAO queries no test reaches through the app: a paper's read back from the database
 * (DoQuestionVM reads it so when the paper opens again within two hours).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDaoTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private AppDatabase db;

    @Before
    public void setUp() {
        // The database RoomInit opened when the app started.
        db = App.getRoom();
    }

    @Test
    public void examDaos() {
        Exam exam = new Exam();
        exam.subjectId = 1;
        exam.examId = 100;
        exam.examType = 2;
        exam.examName = "Mock 1";
        db.examDao().insertAll(exam);
        assertEquals("Mock 1", db.examDao().query(1, 100, 2).examName);

        ExamPart part = new ExamPart();
        part.partId = 5;
        part.examId = 100;
        part.title = "Part A";
        part.description = "about the part";
        db.examPartDao().insertAll(part);
        assertEquals("Part A", db.examPartDao().queryByExamId(100).get(0).title);

        ExamQuestion question = new ExamQuestion();
        question.partId = 5;
        question.questionId = 900;
        question.answer = "B";
        question.description = "Q1";
        db.examQuestionDao().insertAll(question);
        assertEquals("B", db.examQuestionDao().queryByPartId(5).get(0).answer);
        // By exam, through the join with exam_part: the question keeps its own columns.
        assertEquals("Q1", db.examQuestionDao().queryByExamId(100).get(0).description);
    }
}
