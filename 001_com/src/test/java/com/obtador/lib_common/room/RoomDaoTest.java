package com.obtador.lib_common.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obtador.lib_common.App;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Exam;
import com.obtador.lib_common.room.entity.ExamPart;
import com.obtador.lib_common.room.entity.ExamQuestion;
import com.obtador.lib_common.room.entity.ExamQuestionStar;
import com.obtador.lib_common.room.entity.ListenPractice;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.test.FreshApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Stores a row through each DAO of AppDatabase and reads it back through a query of the same DAO.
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
    public void courseDao() {
        Course course = new Course();
        course.courseId = 12;
        course.courseName = "Chinese";
        course.videos = "3,4";
        course.courseState = 1;
        db.courseDao().insertAll(course);

        List<Course> found = db.courseDao().queryById(12);
        assertEquals(1, found.size());
        assertEquals("Chinese", found.get(0).courseName);
        assertEquals("3,4", found.get(0).videos);
        assertEquals(1, found.get(0).courseState);

        db.courseDao().deleteById(12);
        assertEquals(0, db.courseDao().queryAll().size());
    }

    @Test
    public void videoDao() {
        Video video = new Video();
        video.videoId = 3;
        video.url = "vid-3";
        video.dlState = 1;
        video.fileSize = 2048;
        video.courseId = 12;
        db.videoDao().insertAll(video);

        List<Video> byUrl = db.videoDao().queryByUrl("vid-3");
        assertEquals(1, byUrl.size());
        assertEquals(3, byUrl.get(0).videoId);
        assertEquals(2048, byUrl.get(0).fileSize);
        assertEquals(1, db.videoDao().queryByState(1, Arrays.asList(3, 4)).size());
        assertEquals(1, db.videoDao().queryCount(Arrays.asList(3, 4)));
        assertEquals(1, db.videoDao().queryDownloadedVideos(12).size());
    }

    @Test
    public void listenDao() {
        ListenPractice listen = new ListenPractice();
        listen.id = 7;
        listen.percent = "45";
        db.listenDao().insert(listen);

        assertEquals("45", db.listenDao().queryById(7).percent);
        assertNull(db.listenDao().queryById(8));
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
        db.examPartDao().insertAll(part);
        assertEquals("Part A", db.examPartDao().queryByExamId(100).get(0).title);

        ExamQuestion question = new ExamQuestion();
        question.partId = 5;
        question.questionId = 900;
        question.answer = "B";
        db.examQuestionDao().insertAll(question);
        assertEquals("B", db.examQuestionDao().queryByPartId(5).get(0).answer);
        assertEquals(900, db.examQuestionDao().queryByExamId(100).get(0).questionId);

        ExamQuestionStar star = new ExamQuestionStar();
        star.subjectId = 1;
        star.examId = 100;
        star.examType = 2;
        star.questionId = 900;
        star.wrong = 1;
        db.examQuestionStarDao().insertAll(star);
        assertEquals(900, db.examQuestionStarDao().queryWrongByExamId(1, 100, 2).get(0).questionId);
        assertEquals(0, db.examQuestionStarDao().queryStarAll(1).size());
    }
}
